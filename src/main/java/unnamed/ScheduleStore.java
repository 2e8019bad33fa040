/*
 * Reads the schedule table through ScheduleTbl and turns its db rows into the persistence Schedule
 * items used by ScheduleListAdapter and SyncManager. The two beans share the name Schedule, so the
 * db one is written fully qualified. querySchedules fetches one page after a known item, and
 * toItem and toItems map rows to items.
 */
package unnamed;

import com.mirato.schedule.db.ScheduleTbl;
import com.mirato.schedule.persistence.db.bean.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * The older native screens' view of the schedule tables (ScheduleTbl), as list items.
 */
public final class ScheduleStore {
    private static final ScheduleStore instance = new ScheduleStore();

    public static ScheduleStore getInstance() {
        return instance;
    }

    /** Past, unfinished, non-repeating schedules of the owner's table. */
    public int countUnfinished(String owner, long now) {
        return ScheduleTbl.getInstance().countUnfinishedHistoryScheduleCount(owner, now);
    }

    /**
     * The page after the item (lastId, endTime): schedules beginning after endTime in ascending
     * order (or before it, descending), and those at endTime whose id comes after lastId.
     */
    public List<Schedule> querySchedules(String owner, int lastId, int pageSize, long endTime, boolean isAsc,
                                         boolean includeDeleted) {
        List<Schedule> page = new ArrayList<>();
        for (com.mirato.schedule.db.bean.Schedule row : ScheduleTbl.getInstance()
                .select(owner, 0, pageSize, isAsc ? endTime - 1 : endTime + 1, isAsc, includeDeleted, null)) {
            // The bound given to select is moved one step against the sort direction, so rows
            // exactly at endTime reach this filter and only those past lastId survive. For
            // example, ascending with endTime 1000 and lastId 5: (1000, id 4) is dropped, while
            // (1000, id 6) and (1200, id 2) are kept. The filter only drops rows, so a page can be
            // shorter than what select returned.
            if (row.getBeginTime() == endTime && (isAsc ? row.getLocalId() <= lastId : row.getLocalId() >= lastId)) {
                continue;
            }
            page.add(toItem(row));
        }
        return page;
    }

    static Schedule toItem(com.mirato.schedule.db.bean.Schedule row) {
        // beginTime fills both time arguments. Any nonzero repeat gives TYPE_REPEAT and a nonzero
        // remind gives true, and only STATUS_FINISHED counts as finished.
        return new Schedule(row.getLocalId(), row.getContentText(), row.getBeginTime(), row.getBeginTime(),
                row.getRepeat() != 0 ? Schedule.TYPE_REPEAT : Schedule.TYPE_ONCE, row.getRemind() != 0,
                row.getStatus() == com.mirato.schedule.db.bean.Schedule.STATUS_FINISHED);
    }

    static List<Schedule> toItems(List<com.mirato.schedule.db.bean.Schedule> rows) {
        List<Schedule> items = new ArrayList<>();
        // A null list gives an empty one, so callers need no null check.
        if (rows != null) {
            for (com.mirato.schedule.db.bean.Schedule row : rows) {
                items.add(toItem(row));
            }
        }
        return items;
    }
}
