/*
 * Keeps one stored integer per pair of username and type in a SQLite table, reading and writing it
 * through the shared DbHelper database. select returns null when the pair has no row, insert adds
 * a row, and updateGenerateId overwrites the value of rows that already exist, so a pair must be
 * inserted before it can be updated. createTbl and dropTbl instead work on the database handed to
 * them, as DbHelper does from onCreate and dropAllTbls.
 */
package com.mirato.schedule.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirato.schedule.db.bean.IdGeneratorBean;

public class IdGeneratorTbl {

    private static IdGeneratorTbl instance;

    private final String TBL_NAME = "c_tbl";

    private final String FIELD_ID = "_id";

    private final String FIELD_USERNAME = "f_a";

    private final String FIELD_TYPE = "f_b";

    private final String FIELD_GENERATE_ID = "f_c";

    private IdGeneratorTbl() {
    }

    public static IdGeneratorTbl getInstance() {
        if (instance == null) {
            synchronized (IdGeneratorTbl.class) {
                if (instance == null) {
                    instance = new IdGeneratorTbl();
                }
            }
        }
        return instance;
    }

    public void createTbl(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS turns a repeat call into a no-op; there is no unique constraint on
        // username and type, so each insert adds a new row even for an existing pair.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TBL_NAME).append("(")
                .append(FIELD_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append(FIELD_USERNAME).append(" TEXT,")
                .append(FIELD_TYPE).append(" INTEGER,")
                .append(FIELD_GENERATE_ID).append(" INTEGER DEFAULT 1")
                .append(");");
        sqLiteDatabase.execSQL(sb.toString());
    }

    public IdGeneratorBean select(String username, int type) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ").append(TBL_NAME)
                .append(" WHERE ").append(FIELD_USERNAME).append(" = ?")
                .append(" AND ").append(FIELD_TYPE).append(" = ?")
                .append(";");
        // A null username is queried as "". It matches rows stored with an empty string, but not
        // rows stored as NULL.
        Cursor cursor = DbHelper.getInstance().getSqliteDatabase().rawQuery(sb.toString(), new String[]{username == null ? "" : username, type + ""});
        IdGeneratorBean instance = null;
        // Only the first matching row is read; no match leaves the result null.
        if (cursor.moveToNext()) {
            instance = new IdGeneratorBean(
                    cursor.getString(cursor.getColumnIndex(FIELD_USERNAME)),
                    cursor.getInt(cursor.getColumnIndex(FIELD_TYPE)),
                    cursor.getInt(cursor.getColumnIndex(FIELD_GENERATE_ID))
            );
        }
        cursor.close();
        return instance;
    }

    public void insert(IdGeneratorBean idGeneratorBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO ").append(TBL_NAME)
                .append("(")
                .append(FIELD_USERNAME).append(",")
                .append(FIELD_TYPE).append(",")
                .append(FIELD_GENERATE_ID)
                .append(") VALUES(?,?,?)")
                .append(";");
        DbHelper.getInstance().getSqliteDatabase().
                execSQL(sb.toString(), new Object[]{
                        idGeneratorBean.getUsername() == null ? "" : idGeneratorBean.getUsername(),
                        idGeneratorBean.getType(),
                        idGeneratorBean.getGenerateId()
                });
    }

    /**
     * Changes every row matching the pair and creates none: with no matching row the statement
     * succeeds but nothing is stored.
     */
    public void updateGenerateId(IdGeneratorBean idGeneratorBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ").append(TBL_NAME)
                .append(" SET ").append(FIELD_GENERATE_ID).append(" = ?")
                .append(" WHERE ").append(FIELD_USERNAME).append(" = ?")
                .append(" AND ").append(FIELD_TYPE).append(" = ?")
                .append(";");
        DbHelper.getInstance().getSqliteDatabase().
                execSQL(sb.toString(), new Object[]{
                        idGeneratorBean.getGenerateId(),
                        // Stored as "" for no user, as select reads it.
                        idGeneratorBean.getUsername() == null ? "" : idGeneratorBean.getUsername(),
                        idGeneratorBean.getType()
                });
    }

    public void dropTbl(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE IF EXISTS ").append(TBL_NAME);
        sqLiteDatabase.execSQL(sb.toString());
    }
}
