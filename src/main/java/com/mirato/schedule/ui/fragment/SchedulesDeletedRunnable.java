/*
 * Inherits run unchanged: the adapter is notified and the label is refreshed, exactly as for
 * changed schedules.
 */
package com.mirato.schedule.ui.fragment;

/**
 * After the sync deleted schedules: as after a sync that changed them (SchedulesSyncedRunnable).
 */
final class SchedulesDeletedRunnable extends SchedulesSyncedRunnable {
    SchedulesDeletedRunnable(MyScheduleFragment fragment) {
        super(fragment);
    }
}
