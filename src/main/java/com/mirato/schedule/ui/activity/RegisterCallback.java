/*
 * Handles the register request's reply for RegisterActivity; either outcome first dismisses the
 * loading dialog. A return code of "000000" shows a success toast and closes the screen. Any other
 * code is shown inside the failure message, and a network error shows a generic toast.
 */
package com.mirato.schedule.ui.activity;

import com.android.volley.VolleyError;
import com.mirato.schedule.R;
import com.mirato.schedule.http.request.HttpResponseListener;
import com.mirato.schedule.net.http.response.bean.RegistResponse;
import com.mirato.schedule.utils.ToastUtil;

import unnamed.LoadingDialog;

/**
 * The register reply: on success the screen closes; otherwise it stays, with the reason shown.
 */
final class RegisterCallback implements HttpResponseListener<RegistResponse> {
    private final RegisterActivity activity;
    private final LoadingDialog.Builder loading;

    RegisterCallback(RegisterActivity activity, LoadingDialog.Builder loading, String username, String password) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(RegistResponse response) {
        loading.dismiss();
        if ("000000".equals(response.getReturnCode())) {
            ToastUtil.INSTANCE.showToast(activity.getString(R.string.regist_success));
            activity.closeRegister();
        } else {
            // The returned code itself is formatted into the regist_failed text, so the user sees
            // which code came back.
            ToastUtil.INSTANCE.showToast(activity.getString(R.string.regist_failed, response.getReturnCode()));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading.dismiss();
        ToastUtil.INSTANCE.showToast(activity.getString(R.string.network_error));
    }
}
