/*
 * Keeps one listener list per event kind in an eagerly created singleton and calls every entry
 * when that event is told. The lists are copy-on-write, so a notify walks a snapshot. Listeners
 * may therefore register or unregister inside a callback, and one added during a notify is first
 * called on the next one. Each notify runs on whichever thread calls it.
 */
package unnamed;

import com.mirato.schedule.persistence.db.bean.Schedule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers the older screens' listeners and tells each kind of event to its listeners.
 */
public final class ListenerManager {
    private static final ListenerManager instance = new ListenerManager();

    private final List<EventListeners.ExitListener> exitListeners = new CopyOnWriteArrayList<>();
    private final List<EventListeners.UnfinishedCountListener> unfinishedCountListeners = new CopyOnWriteArrayList<>();
    private final List<EventListeners.SyncListener> syncListeners = new CopyOnWriteArrayList<>();
    private final List<EventListeners.ScheduleChangeListener> scheduleChangeListeners = new CopyOnWriteArrayList<>();

    public static ListenerManager getInstance() {
        return instance;
    }

    /**
     * Duplicates are not checked. A listener registered twice is called twice and needs two
     * unregister calls, since remove drops only the first match.
     */
    public void registerExitListener(EventListeners.ExitListener listener) {
        exitListeners.add(listener);
    }

    public void unregisterExitListener(EventListeners.ExitListener listener) {
        exitListeners.remove(listener);
    }

    public void registerUnfinishedCountListener(EventListeners.UnfinishedCountListener listener) {
        unfinishedCountListeners.add(listener);
    }

    public void unregisterUnfinishedCountListener(EventListeners.UnfinishedCountListener listener) {
        unfinishedCountListeners.remove(listener);
    }

    public void registerSyncListener(EventListeners.SyncListener listener) {
        syncListeners.add(listener);
    }

    public void unregisterSyncListener(EventListeners.SyncListener listener) {
        syncListeners.remove(listener);
    }

    public void registerScheduleChangeListener(EventListeners.ScheduleChangeListener listener) {
        scheduleChangeListeners.add(listener);
    }

    public void unregisterScheduleChangeListener(EventListeners.ScheduleChangeListener listener) {
        scheduleChangeListeners.remove(listener);
    }

    public void notifyUnfinishedCountChanged() {
        for (EventListeners.UnfinishedCountListener listener : unfinishedCountListeners) {
            listener.onUnfinishedCountChanged();
        }
    }

    public void notifyScheduleChanged(Schedule schedule) {
        for (EventListeners.ScheduleChangeListener listener : scheduleChangeListeners) {
            listener.onScheduleChanged(schedule);
        }
    }

    /** The sync's events go to the registered listeners and then to the sync's own callback. */
    void notifySync(EventListeners.SyncListener callback, SyncEvent event) {
        for (EventListeners.SyncListener listener : syncListeners) {
            event.tell(listener);
        }
        // A null callback is skipped, and a callback that is also registered hears the event
        // twice.
        if (callback != null) {
            event.tell(callback);
        }
    }

    /**
     * Represents one sync event as a function over a listener, so a single notifySync serves every
     * SyncListener method. SyncManager passes method references such as onSyncStart, or lambdas
     * that hold the results.
     */
    interface SyncEvent {
        void tell(EventListeners.SyncListener listener);
    }
}
