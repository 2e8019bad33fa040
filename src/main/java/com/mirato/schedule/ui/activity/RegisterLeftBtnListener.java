/*
 * A click handler that closes the register screen through closeRegister, the same path a
 * successful registration takes in RegisterCallback.
 */
package com.mirato.schedule.ui.activity;

import android.view.View;

/**
 * The register title bar's back button.
 */
final class RegisterLeftBtnListener implements View.OnClickListener {
    private final RegisterActivity activity;

    RegisterLeftBtnListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeRegister();
    }
}
