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
