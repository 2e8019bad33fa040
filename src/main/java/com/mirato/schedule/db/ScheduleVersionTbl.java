/*
 * Keeps one schedule version number per user name in a single table on DbHelper's shared database.
 * select reads the version for a name, or returns null when there is none. update and insert both
 * write by name, but insert does not check for an existing row, and update changes nothing when
 * the name has no row. The caller therefore picks between them, for example by first checking
 * whether select returns null.
 */
package com.mirato.schedule.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirato.schedule.db.bean.ScheduleVersion;

/**
 *
 * Description: table for schedule versions by user name
 */
public class ScheduleVersionTbl {

    private final String TBL_NAME = "b_tbl";

    /*
     * _id					integer
     * username				text
     * version				integer
     */

    private final String FIELD_ID = "_id";
    private final String FIELD_USERNAME = "f_a";
    private final String FIELD_SCHEDULE_VERSION = "f_b";

    private static ScheduleVersionTbl instance = null;

    private ScheduleVersionTbl() {
    }

    /**
     * The constructor is private, so this double-checked lazy creation is the only way to get an
     * instance.
     */
    public static ScheduleVersionTbl getInstacne() {
        if (instance == null) {
            synchronized (ScheduleVersionTbl.class) {
                if (instance == null) {
                    instance = new ScheduleVersionTbl();
                }
            }
        }

        return instance;
    }

    /**
     * Reads only the first matching row; if two rows share a name, which one comes back is not
     * fixed because there is no ORDER BY.
     */
    public ScheduleVersion select(String userName) {
        ScheduleVersion version = null;

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM ");
        builder.append(TBL_NAME);
        builder.append(" WHERE ");
        builder.append(FIELD_USERNAME);
        builder.append(" = ?;");

        Cursor cursor = DbHelper.getInstance().getSqliteDatabase()
                .rawQuery(builder.toString(), new String[]{userName});

        while (cursor.moveToNext()) {
            version = new ScheduleVersion();
            version.setUsername(cursor.getString(cursor.getColumnIndex(FIELD_USERNAME)));
            version.setVersion(cursor.getInt(cursor.getColumnIndex(FIELD_SCHEDULE_VERSION)));
            break;
        }

        cursor.close();

        return version;
    }

    /**
     * Sets the version on every row with this user name; when there is no such row, nothing is
     * written.
     */
    public void update(ScheduleVersion version) {
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE ");
        builder.append(TBL_NAME);
        builder.append(" SET ");
        builder.append(FIELD_SCHEDULE_VERSION);
        builder.append(" = ? WHERE ");
        builder.append(FIELD_USERNAME);
        builder.append(" = ?;");

        DbHelper.getInstance().getSqliteDatabase()
                .execSQL(builder.toString(), new Object[]{version.getVersion(), version.getUsername()});
    }

    /**
     * Always adds a new row, even when one already exists for this user name.
     */
    public void insert(ScheduleVersion version) {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO ");
        builder.append(TBL_NAME);
        builder.append("(");
        builder.append(FIELD_USERNAME);
        builder.append(",");
        builder.append(FIELD_SCHEDULE_VERSION);
        builder.append(") VALUES(?, ?);");

        DbHelper.getInstance().getSqliteDatabase()
                .execSQL(builder.toString(), new Object[]{version.getUsername(), version.getVersion()});
    }

    /**
     * IF NOT EXISTS makes a repeat call harmless. _id is the only key, so user names are not
     * forced to be unique.
     */
    public void createTbl(SQLiteDatabase sqLiteDatabase) {
        StringBuilder builder = new StringBuilder();

        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(TBL_NAME);
        builder.append("(");
        builder.append(FIELD_ID);
        builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(FIELD_USERNAME);
        builder.append(" TEXT,");
        builder.append(FIELD_SCHEDULE_VERSION);
        builder.append(" INTEGER");
        builder.append(");");

        sqLiteDatabase.execSQL(builder.toString());
    }

    /**
     * Removes the whole table, and with it the stored version of every user.
     */
    public void dropTbl(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        builder.append("DROP TABLE IF EXISTS ");
        builder.append(TBL_NAME);

        database.execSQL(builder.toString());
    }
}
