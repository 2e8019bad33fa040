/*
 * Declares the callbacks of the older native screens; ListenerManager keeps them in lists and
 * calls them when an event is told. SyncManager sends the sync events in order, and the first list
 * it passes to onSchedulesSynced also holds the deleted schedules.
 */
package unnamed;

import com.mirato.schedule.persistence.db.bean.Schedule;

import java.util.List;
import java.util.Map;

/**
 * The events the older native screens listen to through ListenerManager.
 */
public final class EventListeners {

    public interface ExitListener {
        void onExit();
    }

    public interface UnfinishedCountListener {
        /**
         * Carries no count, so a listener reads the count again itself.
         */
        void onUnfinishedCountChanged();
    }

    public interface ScheduleChangeListener {
        void onScheduleChanged(Schedule schedule);
    }

    /** A sync with the server: started, then its result, then finished. */
    public interface SyncListener {
        void onSyncStart();

        /**
         * Comes after the result on every outcome, including errors and syncs with no changes.
         */
        void onSyncFinish();

        /**
         * SyncManager passes "netWorkError", "tokenExpired" or the server's own message.
         */
        void onSyncError(String error);

        /** The sent schedules' local ids, and the server id given to each new one. */
        void onSchedulesDeleted(List<Integer> deletedList, Map<Integer, Long> modifyTimes);

        /** What the server had newer: all of it, the added and the modified schedules. */
        void onSchedulesSynced(List<Schedule> schedules, List<Schedule> addedList, List<Schedule> modifiedList);
    }
}
