// Stand-in for Aliyun's number-auth PhoneNumberAuthHelper (sign-in service, not rebuilt): asking
// for a login token answers "not signed in" (onTokenFailed) unless a test's own call has set
// signedInAnswer, the result text then given to onTokenSuccess.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    public static String signedInAnswer;

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }

    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener == null) {
            return;
        }
        if (signedInAnswer != null) {
            listener.onTokenSuccess(signedInAnswer);
        } else {
            listener.onTokenFailed("{\"code\":\"-1\",\"msg\":\"not signed in\"}");
        }
    }

    public void quitLoginPage() {
    }
}
