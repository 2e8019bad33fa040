package unnamed

import com.tencent.bugly.crashreport.CrashReport
import com.teldelio.schedule.flutter.FlutterMethodChannelModel

// 更新错误日志的用户标识
suspend fun applyCrashUserId() {
    // 获取用户标识
    val user: String = FlutterMethodChannelModel.getUserId() ?: return
    // 更新错误日志用户标识
    CrashReport.setUserId(user)
}
