/*
 * Request body for registration: @Request binds it to a POST endpoint, with a separate debug
 * address, whose reply maps to RegistResponse, and it adds a password to the BaseRequest fields.
 */
package com.mirato.schedule.net.http.request.bean;

import com.mirato.schedule.annotation.Request;
import com.mirato.schedule.http.request.bean.base.BaseRequest;
import com.mirato.schedule.net.http.response.bean.RegistResponse;

@Request(url = "https://api.example/schedule/user/register.do",
        debugUrl = "http://api.example:9080/schedule/user/register.do",
        method = Request.Method.POST,
        responseClazz = RegistResponse.class
)
public class RegistRequest extends BaseRequest {

    //用户密码
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
