/*
 * One object serves both a dialog button and a view click, so the update dialog and the drawer
 * item start the same download. The URL and version code are fixed at construction. Both paths
 * call UpgradeService.start with the fragment's current activity, which is null once the fragment
 * is detached.
 */
package com.mirato.schedule.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.mirato.schedule.service.UpgradeService;

/**
 * Starts downloading the new version, from the update dialog or the drawer's version item.
 */
final class UpdateClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    private final LeftDrawerFragment fragment;
    private final String downloadUrl;
    private final int versionCode;

    UpdateClickListener(LeftDrawerFragment fragment, String downloadUrl, int versionCode) {
        this.fragment = fragment;
        this.downloadUrl = downloadUrl;
        this.versionCode = versionCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpgradeService.start(fragment.getActivity(), downloadUrl, versionCode);
    }

    @Override
    public void onClick(View v) {
        UpgradeService.start(fragment.getActivity(), downloadUrl, versionCode);
    }
}
