/*
 * Records the month-view schedules widget's login flag as a boolean under a fixed key.
 */
package com.teldelio.schedule.appwidget

suspend fun setMonthViewSchedulesWidgetIsLogin(isLogin: Boolean) {
    unnamed.AppCoroutineHolder.preferenceStore.putBoolean(
        key = "month_view_schedules_4x4_is_login",
        value = isLogin,
    )
}
