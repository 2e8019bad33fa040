/*
 * Posted after a sync ends; completeRefresh closes the headers first, and then the label is
 * rewritten with the new sync time.
 */
package com.mirato.schedule.ui.fragment;

/**
 * After a sync: the pull headers close and show the new "last synced" time.
 */
final class SyncFinishRunnable implements Runnable {
    private final MyScheduleFragment fragment;

    SyncFinishRunnable(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.completeRefresh();
        fragment.updateLastUpdatedLabels();
    }
}
