// Stand-in for the QQ open SDK's Tencent (sign-in service, not rebuilt): login answers "not signed
// in" (onError) unless a test's own call has set signedInAnswer; no QQ app returns activity results.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Tencent {
    public static JSONObject signedInAnswer;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Answers within this call; the QQ SDK opens QQ or a web page and answers through
     * onActivityResultData later.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (signedInAnswer != null) {
            listener.onComplete(signedInAnswer);
        } else {
            listener.onError(new UiError(-1, "not signed in", appId));
        }
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
