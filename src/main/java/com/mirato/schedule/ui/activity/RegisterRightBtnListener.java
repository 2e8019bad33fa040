/*
 * Validates the register form in order: the username, then the password, then its confirmation.
 * Only the first failing check is reported, as a toast, and only when all checks pass does the
 * activity register.
 */
package com.mirato.schedule.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.mirato.schedule.R;
import com.mirato.schedule.utils.ToastUtil;

/**
 * The register title bar's confirm button: checks the fields, then registers.
 */
final class RegisterRightBtnListener implements View.OnClickListener {
    private final RegisterActivity activity;

    RegisterRightBtnListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the username is trimmed; the password is compared and sent exactly as typed, spaces
        // included.
        String username = activity.usernameInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString();
        // 0 stands for no problem, since no string resource id is 0.
        int problem = 0;
        if (TextUtils.isEmpty(username)) {
            problem = R.string.regist_username_empty;
        } else if (TextUtils.isEmpty(password)) {
            problem = R.string.regist_pwd_empty;
        } else if (!password.equals(activity.confirmPasswordInput.getText().toString())) {
            problem = R.string.regist_pwd_not_same;
        }
        if (problem != 0) {
            ToastUtil.INSTANCE.showToast(activity.getString(problem));
        } else {
            activity.register(username, password);
        }
    }
}
