/*
 * Fulfils the SyncListener contract with no behaviour: start, finish, error, deletion and sync
 * events all return at once. The fragment is itself registered for these events, so the closing of
 * the headers and the refresh of the list happen there. This object is only something to pass
 * where the sync call requires a listener argument.
 */
package com.mirato.schedule.ui.fragment;

import com.mirato.schedule.persistence.db.bean.Schedule;

import java.util.List;
import java.util.Map;

import unnamed.EventListeners;

/**
 * A pull-to-sync's own callback. The fragment, a registered sync listener, already closes the
 * pull headers when the sync is over, so nothing is left for this one to do.
 */
final class SyncCallback implements EventListeners.SyncListener {
    SyncCallback(MyScheduleFragment fragment) {
    }

    @Override
    public void onSyncStart() {
    }

    @Override
    public void onSyncFinish() {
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
