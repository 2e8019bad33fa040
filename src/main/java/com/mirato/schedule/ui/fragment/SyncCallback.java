package com.mirato.schedule.ui.fragment;

import com.mirato.schedule.persistence.db.bean.Schedule;

import java.util.List;
import java.util.Map;

import unnamed.EventListeners;

/**
 * A pull-to-sync's own callback: when the sync is over the pull headers close.
 */
final class SyncCallback implements EventListeners.SyncListener {
    private final MyScheduleFragment fragment;

    SyncCallback(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSyncStart() {
    }

    @Override
    public void onSyncFinish() {
        fragment.handler.post(new SyncFinishRunnable(fragment));
    }

    @Override
    public void onSyncError(String error) {
    }

    @Override
    public void onSchedulesDeleted(List<Integer> deletedList, Map<Integer, Long> modifyTimes) {
    }

    @Override
    public void onSchedulesSynced(List<Schedule> schedules, List<Schedule> addedList, List<Schedule> modifiedList) {
    }
}
