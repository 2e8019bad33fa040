// Stand-in for Aliyun number auth's TokenResultListener: the token request's result text (JSON).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
