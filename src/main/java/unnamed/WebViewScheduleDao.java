/*
 * Lazily created singleton for schedule rows kept in SQLite tables whose names start with a_tbl
 * plus an optional suffix. queryTableNames lists those tables from sqlite_master.
 * queryAllSchedules reads rows from the unsuffixed table into Schedule objects, and delete removes
 * rows by f_a id from a suffixed table. The reads and the delete use the database held by
 * ScheduleDbHelper.getInstance(), while queryTableNames takes its database as a parameter.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.teldelio.schedule.deprecated.bean.Schedule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WebViewScheduleDao {
    public static WebViewScheduleDao instance;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check under the lock stops two racing threads from each creating one.
     */
    public static WebViewScheduleDao getInstance() {
        if (instance == null) {
            synchronized (WebViewScheduleDao.class) {
                if (instance == null) {
                    instance = new WebViewScheduleDao();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty suffix gives a_tbl, and suffix "7" gives a_tbl7.
     */
    public static String tableName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "a_tbl";
        }
        return "a_tbl" + str;
    }

    public static HashSet queryTableNames(SQLiteDatabase database) {
        HashSet<String> hashSet = new HashSet<>();
        // sqlite_master lists tables, indexes, views and triggers, so any schema object whose name
        // matches the pattern is returned.
        Cursor rawQuery = database.rawQuery("SELECT name FROM sqlite_master WHERE name LIKE 'a_tbl%'", null);
        while (rawQuery.moveToNext()) {
            String string = rawQuery.getString(rawQuery.getColumnIndex("name"));
            // Null names are skipped, and the set drops duplicates.
            if (string != null) {
                hashSet.add(string);
            }
        }
        // The cursor is closed only after the loop ends normally.
        rawQuery.close();
        return hashSet;
    }

    public static ArrayList queryAllSchedules(long j) {
        ArrayList arrayList = new ArrayList();
        // Only rows whose f_d is strictly greater than the bound argument j are returned, and they
        // always come from the unsuffixed table.
        StringBuilder builder = new StringBuilder("SELECT * FROM ").append(tableName(null)).append(" WHERE f_d").append(" > ").append(" ? ");
        if (!TextUtils.isEmpty(null)) {
            builder.append(" AND f_b LIKE '%null%'");
        }
        // Rows are sorted by f_d, with ties broken by f_a, both ascending.
        builder.append(" ORDER BY ").append("f_d").append(" ASC ").append(", f_a");
        builder.append(" ASC ");
        builder.append(" LIMIT ?,?;");
        // The three placeholders are bound in order: j as text, for example 1000 becomes "1000",
        // then offset 0, then limit 2147483647 (Integer.MAX_VALUE). In effect every matching row
        // is returned.
        Cursor rawQuery = ScheduleDbHelper.getInstance().database.rawQuery(builder.toString(), new String[]{"" + j, "0", "2147483647"});
        while (rawQuery.moveToNext()) {
            int i = rawQuery.getInt(rawQuery.getColumnIndex("f_a"));
            String string = rawQuery.getString(rawQuery.getColumnIndex("f_b"));
            long j2 = rawQuery.getLong(rawQuery.getColumnIndex("f_c"));
            long j3 = rawQuery.getLong(rawQuery.getColumnIndex("f_d"));
            int i2 = rawQuery.getInt(rawQuery.getColumnIndex("f_e"));
            // f_f and f_g are read as ints, and only 1 counts as true, so any other stored value
            // reads as false.
            boolean z = rawQuery.getInt(rawQuery.getColumnIndex("f_f")) == 1;
            boolean z2 = rawQuery.getInt(rawQuery.getColumnIndex("f_g")) == 1;
            int i3 = rawQuery.getInt(rawQuery.getColumnIndex("f_h"));
            int i4 = rawQuery.getInt(rawQuery.getColumnIndex("f_i"));
            Schedule schedule = new Schedule();
            schedule.localId = i;
            schedule.contentText = string;
            schedule.serverId = j2;
            schedule.beginTime = j3;
            schedule.status = i2;
            schedule.deleted = z;
            schedule.submitted = z2;
            schedule.repeat = i3;
            schedule.remind = i4;
            arrayList.add(schedule);
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Does nothing for a null or empty list. The ids are joined with commas; for example, [3, 5,
     * 9] with suffix "x" gives DELETE FROM a_tblx WHERE f_a IN (3,5,9);.
     */
    public void delete(String str, List<Integer> list) {
        if (list != null && list.size() > 0) {
            String tableName = tableName(str);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
            StringBuilder builder = new StringBuilder("DELETE FROM ").append(tableName).append(" WHERE f_a IN (");
            builder.append(sb.toString());
            builder.append(");");
            // The ids are written into the statement text itself, since execSQL is called without
            // bound arguments.
            ScheduleDbHelper.getInstance().database.execSQL(builder.toString());
        }
    }
}
