/*
 * Runs one sync through ScheduleSyncManager and turns its outcome into EventListeners calls
 * through ListenerManager. onSyncStart goes out at once on the calling thread. Every outcome then
 * passes through finish, which saves the sync time on success. finish then posts the result,
 * onSyncFinish and an unfinished-count change to the main thread, in that order. newData converts
 * the db rows with ScheduleStore and also posts a schedule-change event for each added or modified
 * item.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.mirato.schedule.common.model.ScheduleSyncManager;
import com.mirato.schedule.db.ScheduleTbl;
import com.mirato.schedule.common.observer.ObserverIfaces;
import com.mirato.schedule.db.bean.Schedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older native screens' sync: ScheduleSyncManager's sync, told as EventListeners events to the
 * registered listeners and to the caller's callback (which may be null), on the main thread. A
 * sync that reached the server records its time for the account; the schedules it changed are
 * told as schedule changes too.
 */
public final class SyncManager {
    private static final SyncManager instance = new SyncManager();
    /**
     * Every event after onSyncStart is posted here, so listeners run on the main thread whatever
     * thread ScheduleSyncManager calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SyncManager getInstance() {
        return instance;
    }

    public void sync(final EventListeners.SyncListener callback) {
        final ListenerManager listeners = ListenerManager.getInstance();
        // Read once at start, so the sync time is saved under this account even if the user
        // changes before the result arrives.
        final String account = UserSession.getInstance().getAccount();
        listeners.notifySync(callback, EventListeners.SyncListener::onSyncStart);
        ScheduleSyncManager.getInstance().sync(new ObserverIfaces.SyncListener() {
            @Override
            public void netWorkError() {
                finish(false, listener -> listener.onSyncError("netWorkError"));
            }

            @Override
            public void noSync() {
                // A sync with no changes still counts as a sync. The time is saved, and only
                // onSyncFinish and the count change follow.
                finish(true, null);
            }

            @Override
            public void tokenExpired() {
                finish(false, listener -> listener.onSyncError("tokenExpired"));
            }

            @Override
            public void newData(List<Schedule> addeds, List<Schedule> updates, List<Schedule> deleteds) {
                final List<com.mirato.schedule.persistence.db.bean.Schedule> added = ScheduleStore.toItems(addeds);
                final List<com.mirato.schedule.persistence.db.bean.Schedule> modified = ScheduleStore.toItems(updates);
                final List<com.mirato.schedule.persistence.db.bean.Schedule> all = new ArrayList<>(added);
                all.addAll(modified);
                final List<Integer> deletedIds = new ArrayList<>();
                for (com.mirato.schedule.persistence.db.bean.Schedule deleted : ScheduleStore.toItems(deleteds)) {
                    // Deleted items join all, so onSchedulesSynced's first list holds them too.
                    // Their ids also go to onSchedulesDeleted, together with an empty map.
                    all.add(deleted);
                    deletedIds.add(deleted.getId());
                }
                finish(true, listener -> {
                    listener.onSchedulesSynced(all, added, modified);
                    listener.onSchedulesDeleted(deletedIds, new HashMap<Integer, Long>());
                });
                // This is posted after finish's own post, so these change events run after
                // onSyncFinish and the count change. The sublist leaves out the deleted tail: 2
                // added, 1 modified and 3 deleted make all 6 long, and changes are told for the
                // first 3.
                mainHandler.post(() -> {
                    for (com.mirato.schedule.persistence.db.bean.Schedule changed : all.subList(0, added.size() + modified.size())) {
                        listeners.notifyScheduleChanged(changed);
                    }
                });
            }

            @Override
            public void responseFailed(String errorMsg) {
                finish(false, listener -> listener.onSyncError(errorMsg));
            }

            @Override
            public void syncSuccess(List<Integer> adds, Map<Integer, Long> updates) {
                // The sent schedules that are gone from the table were deletions.
                final List<Integer> deletedIds = new ArrayList<>(adds);
                for (Schedule kept : ScheduleTbl.getInstance().selectByLocalIds(UserSession.getInstance().getOwner(), adds)) {
                    // Integer.valueOf makes this call remove(Object); with an int, List.remove
                    // would treat it as an index. Sent ids 4, 7 and 9, with 4 and 9 still in the
                    // table, leave [7].
                    deletedIds.remove(Integer.valueOf(kept.getLocalId()));
                }
                finish(true, listener -> listener.onSchedulesDeleted(deletedIds, updates));
            }

            private void finish(boolean synced, ListenerManager.SyncEvent result) {
                if (synced) {
                    // Saved at once on the callback's thread, before the events are posted;
                    // failures leave the last time unchanged.
                    SyncTimePrefs.getInstance().setLastSyncTime(account, System.currentTimeMillis());
                }
                // On the main thread the result comes first (if there is one), then onSyncFinish,
                // then the unfinished-count change.
                mainHandler.post(() -> {
                    if (result != null) {
                        listeners.notifySync(callback, result);
                    }
                    listeners.notifySync(callback, EventListeners.SyncListener::onSyncFinish);
                    listeners.notifyUnfinishedCountChanged();
                });
            }
        });
    }
}
