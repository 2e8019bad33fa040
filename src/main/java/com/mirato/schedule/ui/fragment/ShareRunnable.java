/*
 * The fragment may be detached by the time this delayed runnable runs, so a null activity skips
 * the share instead of passing null on.
 */
package com.mirato.schedule.ui.fragment;

import com.mirato.schedule.common.model.MobSDKModel;

/**
 * Opens the share sheet once the drawer has closed.
 */
final class ShareRunnable implements Runnable {
    private final LeftDrawerFragment fragment;

    ShareRunnable(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            MobSDKModel.INSTANCE.share(fragment.getActivity());
        }
    }
}
