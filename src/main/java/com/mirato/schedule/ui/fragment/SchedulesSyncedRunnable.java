/*
 * notifyDataSetChanged only redraws from data already in the adapter, so the adapter must be
 * updated before this is posted. It must run on the thread that owns the list's views.
 */
package com.mirato.schedule.ui.fragment;

/**
 * After the sync changed schedules: the list shows them (the adapter has them already) and the
 * "last synced" label the new time.
 */
class SchedulesSyncedRunnable implements Runnable {
    private final MyScheduleFragment fragment;

    SchedulesSyncedRunnable(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
        fragment.updateLastUpdatedLabels();
    }
}
