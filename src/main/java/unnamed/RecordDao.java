/*
 * Process-wide singleton returned by getInstance, which creates it on the first call using
 * double-checked locking on the class monitor. ScheduleDbHelper fetches it before it creates or
 * drops the b_tbl table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class RecordDao {
    public static RecordDao instance;

    public static RecordDao getInstance() {
        if (instance == null) {
            synchronized (RecordDao.class) {
                if (instance == null) {
                    instance = new RecordDao();
                }
            }
        }
        return instance;
    }

    public void insert(com.mirato.schedule.db.bean.ScheduleVersion entity) {
        SQLiteDatabase database = ScheduleDbHelper.getInstance().database;
        throw null;
    }

    public void update(com.mirato.schedule.db.bean.ScheduleVersion entity) {
        SQLiteDatabase database = ScheduleDbHelper.getInstance().database;
        throw null;
    }
}
