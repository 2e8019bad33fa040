/*
 * Acts as an in-process event bus: one shared instance keeps a separate listener list for each
 * interface in ObserverIfaces, and each section offers register, unregister and notify methods for
 * one kind. A notify call hands the same arguments to every listener of that kind, one after
 * another, before returning. If a kind has no registered listeners, its notify methods do nothing.
 */
package com.mirato.schedule.common.observer;

import com.mirato.schedule.db.bean.Schedule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObserverManager {
    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static ObserverManager instance;
    /**
     * One ArrayList per listener kind; each holds strong references, so a listener stays reachable
     * until it is unregistered.
     */
    private List<ObserverIfaces.UpdateScheduleToUi> mUpdateScheduleToUis = new ArrayList<>();
    private List<ObserverIfaces.ReloadUnfinishedHistoryScheduleCount> mReloadUnfinishedHistoryScheduleCounts = new ArrayList<>();
    private List<ObserverIfaces.SyncListener> mSyncListeners = new ArrayList<>();
    private List<ObserverIfaces.Logout> mLogouts = new ArrayList<>();
    private List<ObserverIfaces.RefreshLeftDrawerHistoryScheduleCountUi> mRefreshLeftDrawerHistoryScheduleCountUis = new ArrayList<>();

    private ObserverManager() {
    }

    /**
     * Lazily creates the one instance; the second null check inside the lock keeps two threads
     * that both saw null from each building one.
     */
    public static ObserverManager getInstance() {
        if (instance == null) {
            synchronized (ObserverManager.class) {
                if (instance == null) {
                    instance = new ObserverManager();
                }
            }
        }

        return instance;
    }

    /*------------------------------refreshLeftDrawerHistoryScheduleCountUi----------------------------*/
    public void registerRefreshLeftDrawerHistoryScheduleCountUi(ObserverIfaces.RefreshLeftDrawerHistoryScheduleCountUi refreshLeftDrawerHistoryScheduleCountUi) {
        // Duplicates are not filtered: adding the same listener twice makes it fire twice per
        // notify and need two unregister calls.
        mRefreshLeftDrawerHistoryScheduleCountUis.add(refreshLeftDrawerHistoryScheduleCountUi);
    }

    public void unRegisterRefreshLeftDrawerHistoryScheduleCountUi(ObserverIfaces.RefreshLeftDrawerHistoryScheduleCountUi refreshLeftDrawerHistoryScheduleCountUi) {
        // Removes the first entry equal to the argument; an unknown or null listener leaves the
        // list unchanged.
        mRefreshLeftDrawerHistoryScheduleCountUis.remove(refreshLeftDrawerHistoryScheduleCountUi);
    }

    public void notifyRefreshLeftDrawerHistoryScheduleCountUis(int unfinished) {
        // Runs each listener synchronously on the caller's thread in registration order; a
        // callback must not register or unregister this kind, since changing the list mid-loop can
        // throw ConcurrentModificationException.
        for (ObserverIfaces.RefreshLeftDrawerHistoryScheduleCountUi refreshLeftDrawerHistoryScheduleCountUi : mRefreshLeftDrawerHistoryScheduleCountUis) {
            refreshLeftDrawerHistoryScheduleCountUi.refresh(unfinished);
        }
    }

    /*------------------------------syncListener----------------------------*/
    public void registerSyncListener(ObserverIfaces.SyncListener syncListener) {
        mSyncListeners.add(syncListener);
    }

    public void unregisterSyncListener(ObserverIfaces.SyncListener syncListener) {
        mSyncListeners.remove(syncListener);
    }

    public void notifySyncListenersNetWorkError() {
        for (ObserverIfaces.SyncListener syncListener : mSyncListeners) {
            syncListener.netWorkError();
        }
    }

    public void notifySyncListenerNoSync() {
        for (ObserverIfaces.SyncListener syncListener : mSyncListeners) {
            syncListener.noSync();
        }
    }

    /**
     * The same three list objects are handed to every listener, so a listener that modifies one
     * changes what later listeners see.
     */
    public void notifySyncListenerNewData(List<Schedule> addeds, List<Schedule> updates, List<Schedule> deleteds) {
        for (ObserverIfaces.SyncListener syncListener : mSyncListeners) {
            syncListener.newData(addeds, updates, deleteds);
        }
    }

    public void notifySyncListenerSyncSuccess(List<Integer> adds, Map<Integer, Long> updates) {
        for (ObserverIfaces.SyncListener syncListener : mSyncListeners) {
            syncListener.syncSuccess(adds, updates);
        }
    }

    /*------------------------------UpdateScheduleToUi----------------------------*/
    public void registerUpdateScheduleToUi(ObserverIfaces.UpdateScheduleToUi updateScheduleToUi) {
        mUpdateScheduleToUis.add(updateScheduleToUi);
    }

    public void unregisterUpdateScheduleToUi(ObserverIfaces.UpdateScheduleToUi updateScheduleToUi) {
        mUpdateScheduleToUis.remove(updateScheduleToUi);
    }

    public void notifyUpdateScheduleToUis(Schedule schedule) {
        for (ObserverIfaces.UpdateScheduleToUi updateScheduleToUi : mUpdateScheduleToUis) {
            updateScheduleToUi.update(schedule);
        }
    }

    /*------------------------------ReloadUnfinishedHistoryScheduleCount----------------------------*/
    public void registerReloadUnfinishedHistoryScheduleCount(ObserverIfaces.ReloadUnfinishedHistoryScheduleCount reloadUnfinishedHistoryScheduleCount) {
        mReloadUnfinishedHistoryScheduleCounts.add(reloadUnfinishedHistoryScheduleCount);
    }

    public void unregisterReloadUnfinishedHistoryScheduleCount(ObserverIfaces.ReloadUnfinishedHistoryScheduleCount reloadUnfinishedHistoryScheduleCount) {
        mReloadUnfinishedHistoryScheduleCounts.remove(reloadUnfinishedHistoryScheduleCount);
    }

    public void notifyReloadUnfinishedHistoryScheduleCounts() {
        for (ObserverIfaces.ReloadUnfinishedHistoryScheduleCount reloadUnfinishedHistoryScheduleCount : mReloadUnfinishedHistoryScheduleCounts) {
            reloadUnfinishedHistoryScheduleCount.reload();
        }
    }

    /*------------------------------Logout----------------------------*/
    public void registerLogout(ObserverIfaces.Logout logout) {
        mLogouts.add(logout);
    }

    public void unregisterLogout(ObserverIfaces.Logout logout) {
        mLogouts.remove(logout);
    }

    /**
     * The same loop rule applies here: a Logout callback that wants to unregister itself must do
     * so after notifyLogouts returns.
     */
    public void notifyLogouts() {
        for (ObserverIfaces.Logout logout : mLogouts) {
            logout.logout();
        }
    }
}
