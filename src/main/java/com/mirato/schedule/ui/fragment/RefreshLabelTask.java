/*
 * A TimerTask runs on the Timer's own thread, so it posts the label update to the fragment's
 * handler instead of touching views there.
 */
package com.mirato.schedule.ui.fragment;

import java.util.TimerTask;

/**
 * Refreshes the pull headers' "last synced" label, on the main thread.
 */
final class RefreshLabelTask extends TimerTask {
    private final MyScheduleFragment fragment;

    RefreshLabelTask(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.updateLastUpdatedLabels();
            }
        });
    }
}
