/*
 * After a 100 ms delay, clears the stored lunar-change job and sends the lunar-setting change
 * broadcast, limited to this app's package, for the schedules widget.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

internal object ScheduleLunarWidgetNotifier {

    suspend operator fun invoke() {
        // 稍作延迟后清除缓存，再通知 Widget 农历显示设置已变更
        delay(100)
        Jobs.isShowLunarChangedJob = null
        AppHolder.app.sendBroadcast(
            Intent("schedules_app_widget_is_show_lunar_changed")
                .setPackage(AppHolder.app.packageName)
        )
    }

}
