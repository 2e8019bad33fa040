package unnamed

import com.teldelio.schedule.data.Schedule
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

private suspend fun migrateSchedulesContinuation(
        scheduleList: ArrayList<com.teldelio.schedule.deprecated.bean.Schedule>
    ) {
        val schedules = scheduleList.map {
            Schedule(
                    theme = it.contentText,
                    beginTime = it.beginTime,
                    finishTime = it.beginTime + 60_000L,
                    isComplete = it.status == 2,
                    deleted = it.deleted,
            )
        }

        FlutterMethodChannelModel.migrateOldData(schedules)
    }

/**
 * The old-data migration: the schedules a guest kept in the older app (the bare a_tbl of
 * schedule_db) go to Dart once, and are then deleted there. Signed-in users' tables are left alone:
 * their schedules are on the server.
 */
suspend fun migrateOldSchedules() {
    @Suppress("UNCHECKED_CAST")
    val oldSchedules = WebViewScheduleDao.queryAllSchedules(0L)
        as ArrayList<com.teldelio.schedule.deprecated.bean.Schedule>
    if (oldSchedules.isEmpty()) {
        return
    }
    migrateSchedulesContinuation(oldSchedules)
    WebViewScheduleDao.getInstance().delete(null, oldSchedules.map { it.localId })
}
