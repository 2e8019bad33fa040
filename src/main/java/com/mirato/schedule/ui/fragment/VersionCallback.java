/*
 * Handles the version check's reply for the drawer fragment; errors are ignored. Only a successful
 * return code with a version code above the installed one, while the fragment is still attached,
 * changes anything. Then the label shows the new name, the version item gets an
 * UpdateClickListener, and the fragment is asked to show its update dialog.
 */
package com.mirato.schedule.ui.fragment;

import android.view.View;

import com.android.volley.VolleyError;
import com.mirato.schedule.R;
import com.mirato.schedule.http.request.HttpResponseListener;
import com.mirato.schedule.net.http.response.bean.VersionResponse;
import com.mirato.schedule.utils.ScheduleUtil;

/**
 * The version check's reply: a newer version is shown in the drawer, its item offers the update,
 * and the update dialog comes up (at most once a day).
 */
final class VersionCallback implements HttpResponseListener<VersionResponse> {
    private final LeftDrawerFragment fragment;

    VersionCallback(LeftDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final VersionResponse response) {
        // For example, with installed code 12, a reply carrying 12 returns here, while one
        // carrying 13 goes on.
        if (!"000000".equals(response.getReturnCode()) || response.getVersionCode() <= ScheduleUtil.getVersionCode()
                || !fragment.isAdded()) {
            return;
        }
        fragment.newestVersionText.setText(response.getVersionName());
        fragment.newestVersionText.setVisibility(View.VISIBLE);
        fragment.versionItem.setOnClickListener(new UpdateClickListener(fragment, response.getDownloadUrl(),
                response.getVersionCode()));
        fragment.showUpdateDialog(response.getVersionName(), response.getVersionCode(), response.getDownloadUrl());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
