/*
 * A dialog click handler that calls the drawer fragment's logoutToLogin; it ignores which button
 * was pressed, so it belongs on the confirm button alone.
 */
package com.mirato.schedule.ui.fragment;

import android.content.DialogInterface;

/**
 * The logout dialog's confirm button.
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final LeftDrawerFragment fragment;

    LogoutConfirmListener(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.logoutToLogin();
    }
}
