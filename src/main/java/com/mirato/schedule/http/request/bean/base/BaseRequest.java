/*
 * The base of the request beans. Field initializers copy the account's name and token when the
 * request is constructed, so a later sign-in change leaves a built request as it was; only the
 * username can be overridden.
 */
package com.mirato.schedule.http.request.bean.base;

import com.mirato.schedule.common.model.AccountModel;

/**
 * Fields every request carries: the signed-in account and its token, as they stand when the
 * request is made.
 */
public abstract class BaseRequest {
    private String username = AccountModel.INSTANCE.getUserName();
    private String token = AccountModel.INSTANCE.getToken();

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }
}
