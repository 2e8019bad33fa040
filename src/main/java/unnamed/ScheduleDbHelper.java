/*
 * Opens the SQLite database "schedule_db" at schema version 14 through a lazily built singleton
 * that keeps its writable handle. onCreate builds three tables: one named by WebViewScheduleDao
 * and two with fixed names. When moving from a version below 13 or 14, onUpgrade adds columns to
 * every table that WebViewScheduleDao lists. In the remaining case it drops all of these tables
 * and recreates them from scratch.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

public final class ScheduleDbHelper extends SQLiteOpenHelper {
    public static ScheduleDbHelper instance;
    public SQLiteDatabase database;

    public static ScheduleDbHelper getInstance() {
        if (instance == null) {
            synchronized (ScheduleDbHelper.class) {
                if (instance == null) {
                    // AppHolder.app supplies the Context, so it must be set before the first call.
                    // Version 14 decides whether onCreate or onUpgrade runs.
                    ScheduleDbHelper scheduleDbHelper = new ScheduleDbHelper(AppHolder.app, "schedule_db", null, 14);
                    // getWritableDatabase opens or creates the file here, running onCreate or
                    // onUpgrade once before the instance becomes visible through the static field.
                    scheduleDbHelper.database = scheduleDbHelper.getWritableDatabase();
                    instance = scheduleDbHelper;
                }
            }
        }
        return instance;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        // Each getInstance().getClass() call only fetches or instantiates that DAO singleton and
        // discards it; the table names and schemas are written here.
        WebViewScheduleDao.getInstance().getClass();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + WebViewScheduleDao.tableName(null) + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,f_a INTEGER,f_b TEXT,f_c TEXT,f_d TEXT,f_e INTEGER,f_f INTEGER,f_g INTEGER,f_h INTEGER,f_i INTEGER);");
        RecordDao.getInstance().getClass();
        db.execSQL("CREATE TABLE IF NOT EXISTS b_tbl(_id INTEGER PRIMARY KEY AUTOINCREMENT,f_a TEXT,f_b INTEGER);");
        com.mirato.schedule.db.IdGeneratorTbl.getInstance().getClass();
        db.execSQL("CREATE TABLE IF NOT EXISTS c_tbl(_id INTEGER PRIMARY KEY AUTOINCREMENT,f_a TEXT,f_b INTEGER,f_c INTEGER DEFAULT 1);");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // The checks are cumulative and run in order. A database at version 12 gets f_h and
            // then f_i, while one at 13 gets only f_i, so every listed table ends up with both
            // columns, defaulting to 0.
            if (oldVersion < 13) {
                WebViewScheduleDao.getInstance().getClass();
                Iterator it = WebViewScheduleDao.queryTableNames(db).iterator();
                while (it.hasNext()) {
                    db.execSQL("ALTER TABLE " + ((String) it.next()) + " ADD f_h INTEGER DEFAULT 0");
                }
            }
            if (oldVersion < 14) {
                WebViewScheduleDao.getInstance().getClass();
                Iterator it2 = WebViewScheduleDao.queryTableNames(db).iterator();
                while (it2.hasNext()) {
                    db.execSQL("ALTER TABLE " + ((String) it2.next()) + " ADD f_i INTEGER DEFAULT 0");
                }
                // Returning here skips the drop-and-recreate path below, which runs only when
                // oldVersion is not below newVersion.
                return;
            }
            return;
        }
        WebViewScheduleDao.getInstance().getClass();
        Iterator it3 = WebViewScheduleDao.queryTableNames(db).iterator();
        while (it3.hasNext()) {
            db.execSQL("DROP TABLE IF EXISTS " + ((String) it3.next()));
        }
        RecordDao.getInstance().getClass();
        db.execSQL("DROP TABLE IF EXISTS b_tbl");
        com.mirato.schedule.db.IdGeneratorTbl.getInstance().getClass();
        db.execSQL("DROP TABLE IF EXISTS c_tbl");
        // Recreating after the drops rebuilds all three tables empty, so every stored row is lost.
        onCreate(db);
    }

    public ScheduleDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }
}
