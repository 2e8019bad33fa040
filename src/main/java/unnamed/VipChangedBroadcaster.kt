/*
 * After a 100 ms delay, clears Jobs.vipRefreshJob and sends four broadcasts, each limited to this
 * app's package, so the schedules, memos, account book and class schedule widgets react.
 */
package unnamed

import android.content.Intent
import kotlinx.coroutines.delay

internal object VipChangedBroadcaster {

    suspend operator fun invoke() {
        // 稍作延迟后清除缓存，再通知各个 Widget VIP 状态已变更
        delay(100)
        Jobs.vipRefreshJob = null
        AppHolder.app.sendBroadcast(Intent("schedules_app_widget_vip_changed").setPackage(AppHolder.app.packageName))
        AppHolder.app.sendBroadcast(Intent("memos_app_widget_vip_changed").setPackage(AppHolder.app.packageName))
        // The account book widget receives its general update action, not a vip-changed action.
        AppHolder.app.sendBroadcast(Intent("account_book_income_and_expenditure_app_widget_action_update").setPackage(AppHolder.app.packageName))
        AppHolder.app.sendBroadcast(Intent("class_schedule_app_widget_vip_changed").setPackage(AppHolder.app.packageName))
    }

}
