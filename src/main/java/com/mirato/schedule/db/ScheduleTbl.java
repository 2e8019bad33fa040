/*
 * Stores schedules in per-user SQLite tables on DbHelper's shared database: getTableName turns
 * each user name into its own quoted table name, and an empty or null name uses the base table.
 * Write methods insert, update, delete and flag rows by local id. Read methods page, filter or
 * look up rows and turn each cursor row into a Schedule through cursorToSchedule. Before writing,
 * insert and update move a repeating schedule to the begin time RepeatScheduleUtil computes, and
 * the batch methods run those single-row calls inside one transaction. The upgrade helpers find
 * every existing table whose name starts with the base name and alter or drop each one.
 */
package com.mirato.schedule.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mirato.schedule.db.bean.Schedule;
import com.mirato.schedule.utils.RepeatScheduleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 *
 * Description: table for schedules
 */
public class ScheduleTbl {

    private final String TAG = Schedule.class.getSimpleName();

    private final boolean LOG_ENABLE = true;

    /**
     * Base of every schedule table name; getTableName appends the user name to it, and
     * searchAllExistScheduleTblNames finds tables by this prefix.
     */
    private final String TBL_NAME = "a_tbl";

    /*
     * _id					integer
     * local_id				integer
     * content_text			text
     * server_id			text
     * begin_time			text
     * status				integer
     * deleted				integer
     * submited				integer
     * repeat				integer
     * remind               integer
     */

    private final String FIELD_ID = "_id";
    private final String FIELD_LOCAL_ID = "f_a";
    private final String FIELD_CONTENT_TEXT = "f_b";
    private final String FIELD_SERVER_ID = "f_c";
    private final String FIELD_BEGIN_TIME = "f_d";
    private final String FIELD_STATUS = "f_e";
    private final String FIELD_DELETED = "f_f";
    private final String FIELD_SUBMITED = "f_g";
    private final String FIELD_REPEAT = "f_h";
    private final String FIELD_REMIND = "f_i";

    private static ScheduleTbl instance = null;

    public ScheduleTbl() {
    }

    /**
     * Lazy creation with a second null check inside the class lock, so two threads racing past the
     * first check still build only one instance.
     */
    public static ScheduleTbl getInstance() {
        if (instance == null) {
            synchronized (ScheduleTbl.class) {
                if (instance == null) {
                    instance = new ScheduleTbl();
                }
            }
        }

        return instance;
    }

    /*
     * delete schedules
     */
    public void delete(String userName, List<Integer> localIds) {
        // A null or empty list returns at once, so no statement with an empty IN () list is ever
        // built.
        if (localIds != null && localIds.size() > 0) {

            String tblName = getTableName(userName);

            // Joins the ids with commas, e.g. [3, 7, 9] becomes "3,7,9" and the statement ends in
            // IN (3,7,9); matching rows are removed outright rather than having their deleted flag
            // set.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < localIds.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }

                builder.append(localIds.get(i));
            }

            String in = builder.toString();

            DbHelper.getInstance().getSqliteDatabase()
                    .execSQL("DELETE FROM " + tblName + " WHERE " + FIELD_LOCAL_ID + " IN (" + in + ");");
        }
    }

    /**
     * Counts rows at or before beginTime that are unfinished, non-repeating and not deleted; only
     * the first result row is read, and 0 is returned when the cursor is empty.
     */
    public int countUnfinishedHistoryScheduleCount(String userName, long beginTime) {
        int result = 0;
        String tblName = getTableName(userName);
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT count(1) FROM " + tblName + " WHERE " + FIELD_BEGIN_TIME + " <= ? "
                                + " AND " + FIELD_STATUS + " = " + Schedule.STATUS_UNFINISHED
                                + " AND " + FIELD_REPEAT + " = 0 AND " + FIELD_DELETED + " = 0 ;",
                        new String[]{beginTime + ""});

        while (cursor.moveToNext()) {
            result = cursor.getInt(0);
            break;
        }

        cursor.close();

        return result;
    }

    /**
     * Marks each unfinished row at or before beginTime as finished and sets its submitted flag
     * back to 0, so selectUnsubmitedSchedules returns these rows again.
     */
    public void completeAllUnfinishedHistorySchedule(String userName, long beginTime) {
        String tblName = getTableName(userName);

        DbHelper.getInstance().getSqliteDatabase()
                .execSQL("UPDATE " + tblName + " SET " + FIELD_STATUS + " = " + Schedule.STATUS_FINISHED
                                + "," + FIELD_SUBMITED + " = 0 WHERE " + FIELD_BEGIN_TIME + " <= ? AND "
                                + FIELD_STATUS + " == " + Schedule.STATUS_UNFINISHED,
                        new Object[]{beginTime});
    }

    /*
     * batch update ServerId
     */
    public void batchUpdateServerId(String userName, Map<Integer, Long> localId2ServerIdMap) {
        // Each entry maps a local id (key) to a server id (value); they are bound value first,
        // then key, matching the SET placeholder and then the WHERE placeholder.
        if (localId2ServerIdMap != null && localId2ServerIdMap.size() > 0) {
            String tblName = getTableName(userName);

            // All updates share one transaction: setTransactionSuccessful is reached only if every
            // statement ran, and endTransaction in finally commits in that case or otherwise rolls
            // every update back.
            DbHelper.getInstance().getSqliteDatabase().beginTransaction();
            try {
                for (Map.Entry<Integer, Long> entry : localId2ServerIdMap.entrySet()) {
                    DbHelper.getInstance().getSqliteDatabase()
                            .execSQL("UPDATE " + tblName + " SET " + FIELD_SERVER_ID + " = ? "
                                            + " WHERE " + FIELD_LOCAL_ID + " = ? ;",
                                    new Object[]{entry.getValue(), entry.getKey()});
                }

                DbHelper.getInstance().getSqliteDatabase().setTransactionSuccessful();
            } finally {
                DbHelper.getInstance().getSqliteDatabase().endTransaction();
            }
        }
    }

    /*
     * set schedule submit's submited status true
     */
    public void setSchedulesSubmited(String userName, List<Integer> localIds) {
        // Same comma join as delete; the listed rows get submitted = 1, and a null or empty list
        // changes nothing.
        if (localIds != null && localIds.size() > 0) {
            String tblName = getTableName(userName);

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < localIds.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }

                builder.append(localIds.get(i));
            }
            String in = builder.toString();

            DbHelper.getInstance().getSqliteDatabase()
                    .execSQL("UPDATE " + tblName + " SET " + FIELD_SUBMITED + " = 1 "
                            + " WHERE " + FIELD_LOCAL_ID + " IN (" + in + ");");
        }
    }

    /*
     * select unsubmited schedules
     */
    public List<Schedule> selectUnsubmitedSchedules(String userName) {
        // Returns every row whose submitted flag is 0; the deleted flag is not filtered, so rows
        // flagged as deleted are included.
        List<Schedule> schedules = new ArrayList<Schedule>();

        String tblName = getTableName(userName);
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT * FROM " + tblName + " WHERE " + FIELD_SUBMITED + " = 0;", null);

        while (cursor.moveToNext()) {
            schedules.add(cursorToSchedule(cursor));
        }

        cursor.close();

        return schedules;
    }

    /**
     * Each server id is wrapped in single quotes, e.g. [5, 8] gives IN ('5','8'), so ids are
     * compared as text against the TEXT column.
     */
    public Map<Long, Schedule> selectByServerIds(String userName, List<Long> serverIds) {
        Map<Long, Schedule> schedules = new HashMap<Long, Schedule>();

        String tblName = getTableName(userName);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < serverIds.size(); i++) {
            if (i != 0) {
                builder.append(",");
            }

            builder.append("'");
            builder.append(serverIds.get(i));
            builder.append("'");
        }

        String sServerIds = builder.toString();
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT * FROM " + tblName + " WHERE " + FIELD_SERVER_ID + " IN (" + sServerIds + ");", null);

        while (cursor.moveToNext()) {
            Schedule schedule = cursorToSchedule(cursor);

            // The result is keyed by server id, so when two rows share a server id the later one
            // read replaces the earlier.
            schedules.put(schedule.getServerId(), schedule);
        }

        cursor.close();

        return schedules;
    }

    /*
     * select repeat schedules
     */
    public List<Schedule> selectRepeatSchedules(String userName) {
        // Returns rows that are not deleted and whose repeat value is anything other than 0.
        List<Schedule> schedules = new ArrayList<Schedule>();

        String tblName = getTableName(userName);
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT * FROM " + tblName + " WHERE " + FIELD_DELETED + " = 0 AND "
                        + FIELD_REPEAT + " != ?;", new String[]{"0"});

        while (cursor.moveToNext()) {
            schedules.add(cursorToSchedule(cursor));
        }

        cursor.close();

        return schedules;
    }

    /*
    * select remind schedules
    */
    public List<Schedule> selectRemindSchedules(String userName) {
        // Returns unfinished, non-deleted rows whose remind value is non-zero.
        List<Schedule> schedules = new ArrayList<Schedule>();

        String tblName = getTableName(userName);

        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT * FROM " + tblName + " WHERE " + FIELD_REMIND + " != ? AND "
                        + FIELD_DELETED + " = 0 AND " + FIELD_STATUS + " = " + Schedule.STATUS_UNFINISHED,
                        new String[]{"0"});

        while (cursor.moveToNext()) {
            schedules.add(cursorToSchedule(cursor));
        }

        cursor.close();

        return schedules;
    }

    /**
     * Ids are quoted the same way as in selectByServerIds; with no ORDER BY, the result order need
     * not follow the input list.
     */
    public List<Schedule> selectByLocalIds(String userName, List<Integer> localIds) {
        List<Schedule> schedules = new ArrayList<Schedule>();

        String tblName = getTableName(userName);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < localIds.size(); i++) {
            if (i != 0) {
                builder.append(",");
            }

            builder.append("'");
            builder.append(localIds.get(i));
            builder.append("'");
        }

        String sLocalIds = builder.toString();
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT * FROM " + tblName + " WHERE " + FIELD_LOCAL_ID + " IN (" + sLocalIds + ");", null);

        while (cursor.moveToNext()) {
            schedules.add(cursorToSchedule(cursor));
        }

        cursor.close();

        return schedules;
    }

    /**
     * Returns the first row with this local id, or null when none exists.
     */
    public Schedule selectByLocalId(String userName, int localId) {
        Schedule schedule = null;

        String tblName = getTableName(userName);
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery("SELECT * FROM " + tblName + " WHERE " + FIELD_LOCAL_ID + " = ?;", new String[]{localId + ""});


        while (cursor.moveToNext()) {
            schedule = cursorToSchedule(cursor);
            break;
        }

        cursor.close();

        return schedule;
    }

    /**
     * Pages through one side of beginTime: isAsc true returns rows strictly after it, earliest
     * first; false returns rows strictly before it, grouped by ascending status value and then
     * latest first, with local id breaking ties in the same direction. Deleted rows are dropped
     * unless includeDeleted is set, and a non-empty searchText also filters the content.
     */
    public List<Schedule> select(String userName, int offset, int limit, long beginTime,
                                 boolean isAsc, boolean includeDeleted, String searchText) {
        List<Schedule> schedules = new ArrayList<Schedule>();

        String tblName = getTableName(userName);

        // bind arguments in the order of their placeholders
        List<String> args = new ArrayList<String>();
        // rawQuery takes only string arguments, so numbers are turned into strings before they are
        // bound.
        args.add(beginTime + "");

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM ");
        builder.append(tblName);

        builder.append(" WHERE ");
        builder.append(FIELD_BEGIN_TIME);
        builder.append(isAsc ? " > " : " < ");
        builder.append(" ? ");

        if (!includeDeleted) {
            builder.append(" AND ");
            builder.append(FIELD_DELETED);
            builder.append(" = 0 ");
        }

        if (!TextUtils.isEmpty(searchText)) {
            builder.append(" AND ");
            builder.append(FIELD_CONTENT_TEXT);

            builder.append(" LIKE ? ");
            // The % on both sides matches searchText anywhere in the content, e.g. "tea" matches
            // "buy tea today".
            args.add("%" + searchText + "%");
        }

        builder.append(" ORDER BY ");

        // Example with isAsc false, beginTime 1000, search "tea", offset 20, limit 10: WHERE f_d <
        // ? AND f_f = 0 AND f_b LIKE ? ORDER BY f_e ASC, f_d DESC, f_a DESC LIMIT ?,? with
        // arguments "1000", "%tea%", "20", "10".
        if (!isAsc) {
            builder.append(FIELD_STATUS);
            builder.append(" ASC, ");
        }

        builder.append(FIELD_BEGIN_TIME).append(isAsc ? " ASC " : " DESC ").append(", ");
        builder.append(FIELD_LOCAL_ID).append(!isAsc ? " DESC " : " ASC ");

        // In SQLite, LIMIT a,b means skip a rows and then return up to b, so the offset has to be
        // added before the limit.
        builder.append(" LIMIT ?,?;");
        args.add(offset + "");
        args.add(limit + "");

        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery(builder.toString(), args.toArray(new String[0]));

        while (cursor.moveToNext()) {
            schedules.add(cursorToSchedule(cursor));
        }

        cursor.close();

        return schedules;
    }

    /**
     * Columns are found by name, so the mapping holds for SELECT * even in tables where the repeat
     * and remind columns were appended later by ALTER TABLE. A flag reads as true only when its
     * stored value is exactly 1.
     */
    private Schedule cursorToSchedule(Cursor cursor) {
        Schedule schedule;

        schedule = new Schedule(
                cursor.getInt(cursor.getColumnIndex(FIELD_LOCAL_ID)),
                cursor.getString(cursor.getColumnIndex(FIELD_CONTENT_TEXT)),
                cursor.getLong(cursor.getColumnIndex(FIELD_SERVER_ID)),
                cursor.getLong(cursor.getColumnIndex(FIELD_BEGIN_TIME)),
                cursor.getInt(cursor.getColumnIndex(FIELD_STATUS)),
                cursor.getInt(cursor.getColumnIndex(FIELD_DELETED)) == 1,
                cursor.getInt(cursor.getColumnIndex(FIELD_SUBMITED)) == 1,
                cursor.getInt(cursor.getColumnIndex(FIELD_REPEAT)),
                cursor.getInt(cursor.getColumnIndex(FIELD_REMIND))
        );

        return schedule;
    }

    /*
     * batch insert schedules
     */
    public void batchInsert(String userName, List<Schedule> schedules) {
        // Every insert call joins this one transaction, so a failure part way through rolls back
        // the rows already written in the batch.
        if (schedules != null && schedules.size() > 0) {
            DbHelper.getInstance().getSqliteDatabase().beginTransaction();
            try {
                for (Schedule schedule : schedules) {
                    insert(userName, schedule);
                }

                DbHelper.getInstance().getSqliteDatabase().setTransactionSuccessful();
            } finally {
                DbHelper.getInstance().getSqliteDatabase().endTransaction();
            }
        }
    }

    /*
     * insert one schedule
     */
    public void insert(String userName, Schedule schedule) {
        // A repeating schedule gets the begin time RepeatScheduleUtil derives from its stored
        // time, the current clock and its repeat value. When that time differs from the stored
        // one, the schedule is also set to unsubmitted and unfinished, and the caller's object is
        // changed in place.
        if (schedule.getRepeat() != 0) {
            long newBeginTime = RepeatScheduleUtil.generateNextRepatBeginTime(schedule.getBeginTime(), System.currentTimeMillis(), schedule.getRepeat());
            if (newBeginTime != schedule.getBeginTime()) {
                schedule.setBeginTime(newBeginTime);
                schedule.setSubmited(false);
                schedule.setStatus(Schedule.STATUS_UNFINISHED);
            }
        }

        String tblName = getTableName(userName);
        // INSERT ... SELECT ... WHERE NOT EXISTS skips the row when one with the same local id
        // already exists, so inserting local id 42 twice keeps the first copy. That is why the
        // local id is bound a tenth time, for the subquery. Boolean arguments are stored as 1 or
        // 0, which matches the == 1 test in cursorToSchedule.
        DbHelper.getInstance().getSqliteDatabase()
                .execSQL("INSERT INTO " + tblName + "(" + FIELD_LOCAL_ID + ","
                                + FIELD_CONTENT_TEXT + ","
                                + FIELD_SERVER_ID + ","
                                + FIELD_BEGIN_TIME + ","
                                + FIELD_STATUS + ","
                                + FIELD_DELETED + ","
                                + FIELD_SUBMITED + ","
                                + FIELD_REPEAT + ","
                                + FIELD_REMIND + ") "
                                + "SELECT ?,?,?,?,?,?,?,?,? WHERE NOT EXISTS (SELECT 1 FROM " + tblName + " AS t WHERE t." + FIELD_LOCAL_ID + " = ?)",
                        new Object[]{
                                schedule.getLocalId(),
                                schedule.getContentText(),
                                schedule.getServerId(),
                                schedule.getBeginTime(),
                                schedule.getStatus(),
                                schedule.isDeleted(),
                                schedule.isSubmited(),
                                schedule.getRepeat(),
                                schedule.getRemind(),
                                schedule.getLocalId()
                        });
    }

    /*
     * batch update schedules
     */
    public void batchUpdate(String userName, List<Schedule> schedules) {
        // Shares one transaction across all updates, so the whole batch commits or none of it
        // does.
        if (schedules != null && schedules.size() > 0) {
            DbHelper.getInstance().getSqliteDatabase().beginTransaction();
            try {
                for (Schedule schedule : schedules) {
                    update(userName, schedule);
                }

                DbHelper.getInstance().getSqliteDatabase().setTransactionSuccessful();
            } finally {
                DbHelper.getInstance().getSqliteDatabase().endTransaction();
            }
        }
    }

    /*
     * update schedule by local id
     */
    public void update(String userName, Schedule schedule) {
        // Same repeat roll-forward as insert, so a stored repeating schedule is never left with an
        // outdated begin time.
        if (schedule.getRepeat() != 0) {
            long newBeginTime = RepeatScheduleUtil.generateNextRepatBeginTime(schedule.getBeginTime(), System.currentTimeMillis(), schedule.getRepeat());
            if (newBeginTime != schedule.getBeginTime()) {
                schedule.setBeginTime(newBeginTime);
                schedule.setSubmited(false);
                schedule.setStatus(Schedule.STATUS_UNFINISHED);
            }
        }

        String tblName = getTableName(userName);
        // Matches by local id and never changes the local id itself; when no row has that id,
        // nothing is written.
        DbHelper.getInstance().getSqliteDatabase().execSQL(
                "UPDATE " + tblName + " SET " + FIELD_CONTENT_TEXT + " = ?,"
                        + FIELD_SERVER_ID + " = ?,"
                        + FIELD_BEGIN_TIME + " = ?,"
                        + FIELD_STATUS + " = ?,"
                        + FIELD_DELETED + " = ?,"
                        + FIELD_SUBMITED + " = ?,"
                        + FIELD_REPEAT + " = ?,"
                        + FIELD_REMIND + " = ? "
                        + " WHERE " + FIELD_LOCAL_ID + " = ?;", new Object[]{
                        schedule.getContentText(),
                        schedule.getServerId(),
                        schedule.getBeginTime(),
                        schedule.getStatus(),
                        schedule.isDeleted(),
                        schedule.isSubmited(),
                        schedule.getRepeat(),
                        schedule.getRemind(),
                        schedule.getLocalId()
                });
    }

    /*
     * create schedule table
     */
    public void createTbl(String userName, SQLiteDatabase sqLiteDatabase) {
        /*
         * primary id is FIELD_ID that is inner increase
         */
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + getTableName(userName) + "("
                + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + FIELD_LOCAL_ID + " INTEGER,"
                + FIELD_CONTENT_TEXT + " TEXT,"
                + FIELD_SERVER_ID + " TEXT,"
                + FIELD_BEGIN_TIME + " TEXT,"
                + FIELD_STATUS + " INTEGER,"
                + FIELD_DELETED + " INTEGER,"
                + FIELD_SUBMITED + " INTEGER,"
                + FIELD_REPEAT + " INTEGER,"
                + FIELD_REMIND + " INTEGER"
                + ");");
    }

    /**
     * Runs the two-argument form on DbHelper's shared database; because of IF NOT EXISTS, calling
     * it again for the same user leaves the existing table alone.
     */
    public void createTbl(String userName) {
        SQLiteDatabase database = DbHelper.getInstance().getSqliteDatabase();
        createTbl(userName, database);
    }

    /*
     * drop ALL old schedule tables
     */
    public void dropTbl(SQLiteDatabase database) {
        // Drops the base table and every per-user table; each name is quoted again because
        // sqlite_master returns bare names.
        HashSet<String> tblNames = searchAllExistScheduleTblNames(database);

        for (String tblName : tblNames) {
            database.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(tblName));
        }
    }

    private HashSet<String> searchAllExistScheduleTblNames(SQLiteDatabase database) {
        HashSet<String> tblNames = new HashSet<String>();

        // The pattern is the base name followed by %, so it matches the base table and every name
        // built by getTableName.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE name LIKE '" + TBL_NAME + "%'", null);
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex("name");
            String name = cursor.getString(index);

            // Null names are skipped, and the HashSet keeps each table name once.
            if (name != null) {
                tblNames.add(name);
            }
        }
        cursor.close();

        return tblNames;
    }

    /*
     * add repeat field to all old tables
     */
    public void addColumnRepeat(SQLiteDatabase database) {
        // ALTER TABLE ADD fails when the column already exists, so this must run only on tables
        // that lack it. Existing rows get 0, which selectRepeatSchedules treats as non-repeating.
        HashSet<String> tblNames = searchAllExistScheduleTblNames(database);

        for (String tblName : tblNames) {
            database.execSQL("ALTER TABLE " + quoteIdentifier(tblName) + " ADD " + FIELD_REPEAT + " INTEGER DEFAULT 0");
        }
    }

    /*
     * add remind field to all old tables
     */
    public void addColumnRemind(SQLiteDatabase database) {
        // Same pattern as addColumnRepeat; existing rows get remind 0, so selectRemindSchedules
        // leaves them out.
        HashSet<String> tblNames = searchAllExistScheduleTblNames(database);

        for (String tblName : tblNames) {
            database.execSQL("ALTER TABLE " + quoteIdentifier(tblName) + " ADD " + FIELD_REMIND + " INTEGER DEFAULT 0");
        }
    }

    /**
     * E.g. user "bob" gives the quoted identifier "a_tblbob", while an empty or null name uses the
     * base table "a_tbl".
     */
    private String getTableName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return quoteIdentifier(TBL_NAME);
        } else {
            return quoteIdentifier(TBL_NAME + userName);
        }
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, e.g. ab"c becomes "ab""c",
     * so the whole name is read as one identifier.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
