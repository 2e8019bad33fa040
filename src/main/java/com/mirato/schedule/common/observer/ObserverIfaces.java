/*
 * Groups the callback interfaces that ObserverManager keeps lists of and notifies: schedule UI
 * updates, reloading and refreshing the unfinished history count, sync outcomes, and logout. Each
 * has a single method except SyncListener, which has one method per sync outcome.
 */
package com.mirato.schedule.common.observer;

import com.mirato.schedule.db.bean.Schedule;

import java.util.List;
import java.util.Map;

public class ObserverIfaces {

    public interface UpdateScheduleToUi {
        void update(Schedule schedule);
    }

    public interface ReloadUnfinishedHistoryScheduleCount {
        void reload();
    }

    public interface SyncListener {
        void netWorkError();

        void noSync();

        void tokenExpired();

        void newData(List<Schedule> addeds, List<Schedule> updates, List<Schedule> deleteds);

        void responseFailed(String errorMsg);

        void syncSuccess(List<Integer> adds, Map<Integer, Long> updates);
    }

    public interface Logout {
        void logout();
    }

    public interface RefreshLeftDrawerHistoryScheduleCountUi {
        void refresh(int unfinished);
    }
}
