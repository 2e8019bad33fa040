package com.teldelio.schedule.flutter

import androidx.datastore.preferences.core.PreferencesKeys
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MethodCallHandler {

    /**
     * Saves the VIP flag and, only if it changed, refreshes every P2Widget after a one-second
     * debounce.
     */
    fun setCurrAccountIsVip(isVip: Boolean) {
        GlobalScope.launch {
            val oldVipStatus =
                AppCoroutineHolder.preferenceStore.getValueFlow(PreferencesKeys.booleanKey("current_account_is_vip"), false)
                    .first()
            // An unchanged value causes neither a write nor a widget refresh.
            if (oldVipStatus == isVip) return@launch
            AppCoroutineHolder.preferenceStore.putBoolean("current_account_is_vip", isVip)

            // 防抖：取消上一次尚未完成的小部件刷新任务
            WidgetRefreshState.vipRefreshJob?.cancel()
            // Only the newest job is kept, so a burst of changes within one second causes a single
            // refresh.
            WidgetRefreshState.vipRefreshJob = GlobalScope.launch {
                delay(1000)
                // Errors are swallowed, and widgets keep their old content until the next change.
                try {
                    GlanceAppWidgetManager(AppApplication.getInstance()).getGlanceIds(
                        P2Widget::class.java
                    ).forEach { glanceId ->
                        VipChangedBroadcaster().onAction(
                            AppApplication.getInstance(), glanceId, actionParametersOf()
                        )
                    }
                } catch (e: Exception) {
                    // 刷新失败时忽略
                }
            }
        }
    }

    /**
     * Same pattern as setCurrAccountIsVip, for the week-begin setting; the write goes through
     * putValueWithRetry.
     */
    fun setWeekBegin(weekBegin: Int) {
        GlobalScope.launch {
            // 判断一下，重复设置，直接丢弃操作
            val oldWeek = AppCoroutineHolder.preferenceStore.getValueFlow(PreferencesKeys.intKey("week_begin"), 0).first()
            if (oldWeek == weekBegin) return@launch
            AppCoroutineHolder.preferenceStore.putValueWithRetry(PreferencesKeys.intKey("week_begin"), weekBegin)

            // 防抖：取消上一次尚未完成的小部件刷新任务
            WidgetRefreshState.weekBeginRefreshJob?.cancel()
            WidgetRefreshState.weekBeginRefreshJob = GlobalScope.launch {
                delay(1000)
                try {
                    GlanceAppWidgetManager(AppApplication.getInstance()).getGlanceIds(P2Widget::class.java)
                        .forEach { glanceId ->
                            WidgetWeekBeginBroadcastAction().onAction(
                                AppApplication.getInstance(), glanceId, actionParametersOf()
                            )
                        }
                } catch (e: Exception) {
                    // 刷新失败时忽略
                }
            }
        }
    }
}
