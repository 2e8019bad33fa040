/*
 * Refreshes each placed instance of this memo widget class, optionally narrowed by an ID filter
 * string. For each widget it may first show a refresh animation. When the main page can be entered
 * and the stored VIP flag is true, it queries up to 100 memos for the widget's folder and sort
 * order and caches them under a per-widget key. It then redraws the widget. The try wraps the
 * whole loop, so a throwable on one widget skips the remaining widgets and is reported instead of
 * reaching the caller.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2
import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2.Companion.getFolderUuid
import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2.Companion.showRefreshAnimation
import com.teldelio.schedule.appwidgetmemo.BaseMemoAppWidget2x2.Companion.updateWidgetViews
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.flow.first
import kotlin.math.absoluteValue

suspend fun BaseMemoAppWidget2x2<*>.refreshMemoWidgets(context: Context, widgetIdFilter: String?, manuallyRefresh: Boolean) {
    try {
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass)) ?: return
        if (ids.isNotEmpty()) {
            for (appWidgetId in ids) {
                // Matching is by substring of the decimal ID, so the filter "12,34" admits IDs 1,
                // 2, 3, 4, 12 and 34. A null filter skips nothing.
                if (widgetIdFilter?.contains(appWidgetId.toString()) == false) continue
                // The time is taken before the animation and memo query, so both count toward the
                // button decision below.
                val start = System.currentTimeMillis()
                if (manuallyRefresh) {
                    showRefreshAnimation(this, context, appWidgetId)
                }
                val canEnterMainPage = FlutterMethodChannelModel.canEnterMainPage()
                // 获取便签数据
                if (canEnterMainPage) {
                    val defaultVip = false
                    // The preference key type follows the type of the default value
                    val vipFlow = when (Boolean::class) {
                        String::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                            stringPreferencesKey("current_account_is_vip"), defaultVip as String)
                        Boolean::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                            booleanPreferencesKey("current_account_is_vip"), defaultVip)
                        Double::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                            doublePreferencesKey("current_account_is_vip"), defaultVip as Double)
                        Float::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                            floatPreferencesKey("current_account_is_vip"), defaultVip as Float)
                        Int::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                            intPreferencesKey("current_account_is_vip"), defaultVip as Int)
                        Long::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                            longPreferencesKey("current_account_is_vip"), defaultVip as Long)
                        Set::class -> @Suppress("UNCHECKED_CAST") AppCoroutineHolder.preferenceStore.getValueFlow(
                            stringSetPreferencesKey("current_account_is_vip"), defaultVip as Set<String>)
                        else -> throw Exception("Type of value not support.")
                    }
                    // Suspends until the preference flow emits, then takes that first value as the
                    // flag.
                    val vip = vipFlow.first() as Boolean
                    if (vip) {
                        // Non-VIP or locked states leave any earlier cached memo list for this
                        // widget untouched.
                        val folderUuid = getFolderUuid(appWidgetId)
                        val sortByType = AppWidgetDataCache.getMemoSortByType("home_memo_list_sort_by_$appWidgetId")
                        val beans = FlutterMethodChannelModel.queryMemosExceptContent(100, folderUuid, sortByType)
                        AppWidgetDataCache.setMemos("memos_2x2_cache_$appWidgetId", beans)
                    }
                }
                val elapsed = System.currentTimeMillis() - start
                // A manual refresh that takes 120 ms gives true. One that takes 450 ms, or any
                // automatic refresh, gives false.
                val hasButton = manuallyRefresh && elapsed.absoluteValue <= 300
                // 更新UI
                updateWidgetViews(this, context, appWidgetId, canEnterMainPage, hasButton)
            }
        }
    } catch (e: Throwable) {
        // The error is reported with a widget tag and not rethrown, so the suspend call always
        // returns normally.
        CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
    }
}
