/*
 * Applies a count, fixed when the runnable was built, to the drawer's badge. The text comes from
 * transferCountInRedPoint, and the view is hidden whenever the count is zero or negative.
 */
package com.mirato.schedule.ui.fragment;

import android.view.View;

import com.mirato.schedule.utils.ScheduleUtil;

/**
 * Shows the unfinished count beside the history item; nothing when it is 0.
 */
final class UnfinishedCountRunnable implements Runnable {
    private final LeftDrawerFragment fragment;
    private final int count;

    UnfinishedCountRunnable(LeftDrawerFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        fragment.unfinishedCountText.setText(ScheduleUtil.transferCountInRedPoint(count));
        fragment.unfinishedCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
