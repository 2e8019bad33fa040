/*
 * A suspend function object, run with a coroutine scope, that redraws all placed account book
 * widgets in one pass. It reads the login, VIP and theme state, then either restores the last
 * cached data on a forced pass or asks the server and caches whatever that yields, null included.
 * The server's error codes can lower login or VIP, so the drawn state follows the response, not
 * only the local flags. Each widget then gets a full frame and its click intents; any error is
 * reported and the widgets keep their last frame.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.hasInstalledInstances
import com.teldelio.schedule.appwidgetaccountbook.AccountBookIncomeAndExpenditureAppWidget
import com.teldelio.schedule.data.AccountBookIncomeAndExpenditureAppWidgetData
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.http.api.ScheduleApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Draws every placed account book widget: the day's and the month's expenditure, income and
 * balance and the latest bill, shown as asterisks while the eyes are closed. A forced update (the
 * eye toggle's) redraws from the cached data without a request.
 */
class AccountBookUpdateCoroutine(
    private val widget: AccountBookIncomeAndExpenditureAppWidget,
    private val context: Context,
    private val isForced: Boolean,
    private val isByClick: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Holds the JSON of the last fetched data; a forced pass reads it back and a normal pass
     * overwrites it.
     */
    private val cacheKey = "account_book_income_and_expenditure_app_widget_data_cache"

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no placed widget nothing is queried or cached.
            if (!widget.hasInstalledInstances(context)) return
            var isLogin = FlutterMethodChannelModel.canEnterMainPage()
            var isVip = FlutterMethodChannelModel.isVip()
            // Read on the main thread; an exception or a null falls back to the app's primary
            // colour, but a hex that parseColor rejects throws past this into the outer handler.
            val themeColor = try {
                withContext(Dispatchers.Main) { fetchThemeColor() }
            } catch (e: Exception) {
                null
            }
            val color = themeColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(context, R.color.primary)
            val store = AppCoroutineHolder.preferenceStore
            var data: AccountBookIncomeAndExpenditureAppWidgetData? = null
            // A forced pass keeps the local login and VIP flags; a missing cache gives null data,
            // which draws the no-data hint.
            if (isForced) {
                data = store.observeString(cacheKey).first()?.let {
                    GsonHolder.gson.fromJson(it, AccountBookIncomeAndExpenditureAppWidgetData::class.java)
                }
            } else {
                // Only a logged-in VIP user is asked for data. Any error but these two, or a failed
                // request, leaves the widgets and the cache as they were.
                if (isLogin && isVip) {
                    // A request that throws ends the pass before any caching or drawing.
                    val response = try {
                        ScheduleApi.INSTANCE.getAccountBookWidgetData("1")
                    } catch (e: Exception) {
                        return
                    }
                    when {
                        // A success with null data still counts: the cache is overwritten and the
                        // widgets show the no-data hint.
                        response.success -> data = response.data
                        // The logged-out state is drawn and, since data stays null, the previous
                        // cached data is replaced with null.
                        response.errorCode == "ERR_NOT_LOGIN" -> isLogin = false
                        response.errorCode == "ERR_NONE_VIP_LIMIT" -> isVip = false
                        else -> return
                    }
                }
                // Also reached when logged out or not VIP, with data still null, so the cache is
                // cleared then too.
                store.putString(cacheKey, GsonHolder.toJson(data))
            }
            // Read from the store on every pass, so a forced redraw after the flag changes shows
            // the new state.
            val eyesClosed = store.getBooleanFlow("account_book_income_and_expenditure_app_widget_eye_close").first()
            val manager = AppWidgetManager.getInstance(context)
            // Each widget gets a RemoteViews built from scratch, so every visibility and text the
            // frame needs is set in this loop.
            for (id in manager.getAppWidgetIds(ComponentName(context, widget::class.java))) {
                val views = RemoteViews(context.packageName, R.layout.appwidget_account_book_income_and_expenditure_4x2)
                views.setInt(R.id.icon, "setColorFilter", color)
                views.setTextColor(R.id.title, color)
                // Two states share this branch: logged in without VIP shows the purchase prompt
                // and hides the content, and logged out shows the content with only the login
                // hint.
                if (!isLogin || !isVip) {
                    views.setViewVisibility(R.id.need_vip, if (isLogin) View.VISIBLE else View.GONE)
                    views.setViewVisibility(R.id.content, if (isLogin) View.GONE else View.VISIBLE)
                    views.setViewVisibility(R.id.content_has_data, View.GONE)
                    views.setViewVisibility(R.id.eyes, View.GONE)
                    views.setViewVisibility(R.id.refresh_container, View.GONE)
                    views.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                    views.setTextViewText(R.id.no_data_hint, ErrorTextProvider.loginHint())
                    views.setImageViewResource(R.id.need_vip_bg, R.drawable.account_book_income_and_expenditure_app_widget_4x2_preview_image)
                } else {
                    views.setViewVisibility(R.id.need_vip, View.GONE)
                    views.setViewVisibility(R.id.content, View.VISIBLE)
                    views.setViewVisibility(R.id.refresh_container, View.VISIBLE)
                    // Only a click-triggered pass swaps in the one-shot animated refresh;
                    // otherwise the layout's own refresh view stays.
                    if (isByClick) {
                        views.removeAllViews(R.id.refresh_container)
                        views.addView(R.id.refresh_container, RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim_once))
                    }
                    views.setViewVisibility(R.id.eyes, if (data == null) View.GONE else View.VISIBLE)
                    views.setViewVisibility(R.id.content_has_data, if (data == null) View.GONE else View.VISIBLE)
                    views.setViewVisibility(R.id.no_data_hint, if (data == null) View.VISIBLE else View.GONE)
                    views.setTextViewText(R.id.no_data_hint, AppHolder.getString(R.string.no_data))
                    if (data != null) {
                        views.setImageViewResource(R.id.icon_eyes, if (eyesClosed) R.drawable.ic_close_eyes else R.drawable.ic_open_eyes)
                        data.bookName?.let { views.setTextViewText(R.id.title, it) }
                        val amounts = mapOf(
                            R.id.month_expenditure to data.monthStatExpenditureDesc, R.id.month_income to data.monthStatIncomeDesc,
                            R.id.month_left to data.monthStatLeftDesc, R.id.day_expenditure to data.dayStatExpenditureDesc,
                            R.id.day_income to data.dayStatIncomeDesc, R.id.day_left to data.dayStatLeftDesc,
                        )
                        // Closed eyes mask all six amounts with asterisks; open eyes show the
                        // server's text, or "--" when it is null.
                        amounts.forEach { (viewId, desc) -> views.setTextViewText(viewId, if (eyesClosed) "******" else desc ?: "--") }
                        val latestBill = data.latestBillCategoryName
                        views.setViewVisibility(R.id.latestTv, if (latestBill == null) View.GONE else View.VISIBLE)
                        if (latestBill != null) {
                            // A null expenditure flag counts as expenditure; only an explicit
                            // false passes false.
                            views.setTextViewText(R.id.latestTv, AccountBookIncomeAndExpenditureAppWidget.buildSummaryText(
                                widget, data.latestBillIsExpenditure != false, latestBill, data.latestBillTypeDesc.orEmpty() + " ", "",
                                if (eyesClosed) "******" else data.latestBillAmountDesc.orEmpty(), !eyesClosed, data.latestBillComment.orEmpty(),
                            ))
                        }
                    }
                }
                // These click targets are set in every state, including on views hidden in that
                // state.
                views.setOnClickPendingIntent(R.id.refresh_container, broadcast("account_book_income_and_expenditure_app_widget_action_update_by_click"))
                views.setOnClickPendingIntent(R.id.eyes, broadcast("account_book_income_and_expenditure_app_widget_action_icon_eyes_click"))
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?.putExtra("select_home_biz_module_account", true)
                // Fixed, distinct request codes keep the three activity intents apart, since
                // intents differing only in extras match and FLAG_UPDATE_CURRENT would overwrite
                // one another's extras.
                views.setOnClickPendingIntent(R.id.container, activity(90000, launchIntent))
                views.setOnClickPendingIntent(R.id.go_to_write, activity(91000,
                    Intent(context, MainActivity::class.java).putExtra("open_add_account_book_bill_page", true)))
                views.setOnClickPendingIntent(R.id.need_vip, activity(92000,
                    Intent(context, MainActivity::class.java).putExtra("open_purchase_vip_page", true)))
                manager.updateAppWidget(id, views)
            }
        } catch (e: Throwable) {
            CrashReporter.reportWechatError(e, "[小组件异常]", FlutterMethodChannelModel, "n_app_widget")
        }
    }

    /** A broadcast to this provider alone (the request code is shared; the actions differ). */
    private fun broadcast(action: String) = PendingIntent.getBroadcast(
        context, 0, Intent(action).setPackage(context.packageName).setComponent(ComponentName(context, widget::class.java)),
        PendingIntent.FLAG_IMMUTABLE,
    )

    /**
     * Immutable, with the extras replaced on each redraw through FLAG_UPDATE_CURRENT.
     */
    private fun activity(requestCode: Int, intent: Intent?) = PendingIntent.getActivity(
        context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
}
