/*
 * Opens the app's single SQLite database through SQLiteOpenHelper, creating the three tables on a
 * fresh install and bringing older schemas up to the current version. The one writable handle,
 * opened in the constructor, is what table classes such as IdGeneratorTbl reach through
 * getSqliteDatabase.
 */
package com.mirato.schedule.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirato.schedule.common.model.AppModel;

public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "schedule_db";

    /**
     * Raising this makes the framework call onUpgrade on existing installs; pair each raise with a
     * matching if (i < N) step there.
     */
    private static int DB_VERSION = 14;

    private static DbHelper dbHelper;

    private SQLiteDatabase mSqLiteDatabase;

    private DbHelper() {
        super(AppModel.application, DB_NAME, null, DB_VERSION);

        // Opening here runs onCreate or onUpgrade, so the first getInstance call performs any
        // schema work on the calling thread.
        mSqLiteDatabase = getWritableDatabase();
    }

    public static DbHelper getInstance() {
        if (dbHelper == null) {
            synchronized (DbHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DbHelper();
                }
            }
        }
        return dbHelper;
    }

    public SQLiteDatabase getSqliteDatabase() {
        return mSqLiteDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // 创建所有表
        ScheduleTbl.getInstance().createTbl(null, sqLiteDatabase);
        ScheduleVersionTbl.getInstacne().createTbl(sqLiteDatabase);
        IdGeneratorTbl.getInstance().createTbl(sqLiteDatabase);
    }

    private void dropAllTbls(SQLiteDatabase sqLiteDatabase) {
        // 删除所有表
        ScheduleTbl.getInstance().dropTbl(sqLiteDatabase);
        ScheduleVersionTbl.getInstacne().dropTbl(sqLiteDatabase);
        IdGeneratorTbl.getInstance().dropTbl(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Steps run in ascending order for each version above the old one: from 12 both columns
        // are added, from 13 only remind.
        if (i < i1) {
            // 数据库表结构升级
            if (i < 13) {
                // version 13  增加schedule的repeat字段
                ScheduleTbl.getInstance().addColumnRepeat(sqLiteDatabase);
            }

            if (i < 14) {
                // version 14  增加schedule的remind字段
                ScheduleTbl.getInstance().addColumnRemind(sqLiteDatabase);
            }
        } else {
            dropAllTbls(sqLiteDatabase);

            onCreate(sqLiteDatabase);
        }
    }
}
