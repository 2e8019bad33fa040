/*
 * Builds and refreshes 2x2 memo home-screen widgets from per-widget cached data, showing a login
 * hint, a VIP upsell, or the memo list with its action buttons. Broadcasts arrive through onUpdate
 * and onReceive, which launch main-scope coroutines that call refreshMemoWidgets. refreshWidgets
 * walks every widget id of the concrete subclass, reads the VIP preference and calls
 * updateWidgetViews, which builds one RemoteViews and pushes it with updateAppWidget. Per-widget
 * state lives in AppWidgetDataCache under keys ending in the widget id, and click broadcasts carry
 * that id as an action suffix that is later parsed back out.
 */
package com.teldelio.schedule.appwidgetmemo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass
import unnamed.AppRes
import unnamed.AppCoroutineHolder
import unnamed.AppHolder.app
import unnamed.fetchThemeColor
import unnamed.refreshMemoWidgets

/**
 * Subclasses supply the title, list service class, empty-state text and upsell background, and may
 * swap the layout; all rendering and broadcast handling is shared here and cannot be overridden.
 */
abstract class BaseMemoAppWidget2x2 <T> : BaseMemoAppWidget() {

    companion object {

        /**
         * Reads the folder uuid cached for this widget id; the nullable result is put into intent
         * extras as is, with no fallback.
         */
        fun getFolderUuid(appWidgetId: Int): String? {
            return AppWidgetDataCache.getMemoFolderUuid("home_memo_folder_uuid_${appWidgetId}")
        }

        internal fun showRefreshAnimation(
            widget: BaseMemoAppWidget2x2<*>,
            context: Context,
            appWidgetId: Int,
        ) {

            // A fresh RemoteViews holding only the animated refresh child is pushed.
            // updateAppWidget replaces the whole view, so every other view shows its layout
            // defaults until the next updateWidgetViews call redraws it.
            val remoteViews = RemoteViews(context.packageName, widget.layoutId).apply {
                removeAllViews(R.id.refresh_container)
                addView(
                    R.id.refresh_container,
                    RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim)
                )
            }

            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)

        }

        /**
         * Picks one of three states: login hint when isVip is false, upsell when the stored VIP
         * flag is false, otherwise the full list. The container click at the end is set in every
         * state.
         */
        internal suspend fun updateWidgetViews(
            widget: BaseMemoAppWidget2x2<*>,
            context: Context,
            appWidgetId: Int,
            isVip: Boolean,
            onlyOnce: Boolean,
        ) {

            val remoteViews = RemoteViews(context.packageName, widget.layoutId)

            // Falls back to the primary color when the theme color cannot be fetched
            val color = try {
                // The theme color is fetched on the main thread; any exception becomes null, so
                // the primary color resource is used instead.
                withContext(Dispatchers.Main) {
                    fetchThemeColor()
                }
            } catch (e: Exception) {
                null
            }

            val iconColor = if (null != color) {
                // parseColor expects a form such as #RRGGBB; this call sits outside the try, so a
                // malformed string throws here rather than falling back.
                Color.parseColor(color)
            } else {
                ContextCompat.getColor(context, R.color.primary)
            }

            remoteViews.setInt(R.id.icon, "setColorFilter", iconColor)

            remoteViews.setTextViewText(R.id.title, widget.title)
            remoteViews.setTextColor(R.id.title, iconColor)

            // refreshWidgets passes the stored VIP flag as isVip, so a non-VIP account gets this
            // login-hint state from that path. MemoEyeToggle passes true, which sends it to the
            // else branch, where the flag is read again.
            if (!isVip) {
                remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.refresh_container, View.GONE)
                remoteViews.setViewVisibility(R.id.add_container, View.GONE)
                remoteViews.setViewVisibility(R.id.eyes, View.GONE)

                remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.list, View.GONE)
                remoteViews.setViewVisibility(R.id.name_container, View.GONE)

                remoteViews.setTextViewText(R.id.no_data_hint, AppRes.create { login_to_use_feature_hint })
            } else {
                // The preference key type is chosen from the type of the default value
                val vipDefault = false
                // valueClass is fixed to Boolean, so the when resolves to the boolean key with
                // default false, and the other branches are not reached from this code.
                val valueClass: KClass<*> = Boolean::class
                val vipFlow = when (valueClass) {
                    String::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        stringPreferencesKey("current_account_is_vip"),
                        vipDefault as String
                    )
                    Boolean::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        booleanPreferencesKey("current_account_is_vip"),
                        vipDefault
                    )
                    Double::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        doublePreferencesKey("current_account_is_vip"),
                        vipDefault as Double
                    )
                    Float::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        floatPreferencesKey("current_account_is_vip"),
                        vipDefault as Float
                    )
                    Int::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        intPreferencesKey("current_account_is_vip"),
                        vipDefault as Int
                    )
                    Long::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        longPreferencesKey("current_account_is_vip"),
                        vipDefault as Long
                    )
                    Set::class -> AppCoroutineHolder.preferenceStore.getValueFlow(
                        stringSetPreferencesKey("current_account_is_vip"),
                        vipDefault as Set<String>
                    )
                    else -> throw Exception("Type of value not support.")
                }
                // first() takes the current stored value; with nothing stored, the default false
                // applies and the upsell is shown.
                val currAccountIsVip = vipFlow.first() as Boolean

                if (!currAccountIsVip) {
                    remoteViews.setViewVisibility(R.id.need_vip, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.content, View.GONE)
                    remoteViews.setViewVisibility(R.id.name_container, View.GONE)

                    remoteViews.setImageViewResource(R.id.need_vip_bg, widget.drawableId)

                    // Each activity PendingIntent uses the widget id plus a per-action offset as
                    // its request code. For widget 7 that gives 10007 (container), 11007 (add),
                    // 12007 (upsell), 13007 (list), 14007 (folder) and 15007 (sort). Different
                    // widgets and actions therefore get separate PendingIntents, and
                    // FLAG_UPDATE_CURRENT refreshes their extras instead of reusing stale ones.
                    remoteViews.setOnClickPendingIntent(
                        R.id.need_vip,
                        PendingIntent.getActivity(
                            context,
                            appWidgetId + 12000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_purchase_vip_page", true)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                } else {
                    remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                    remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.refresh_container, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.add_container, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.eyes, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.name_container, View.VISIBLE)

                    // Falls back to the localized string R.string.all when no folder name is
                    // cached for this widget.
                    val name = AppWidgetDataCache.getMemoFolderName("home_memo_folder_name_${appWidgetId}")
                        ?: app.getString(R.string.all)
                    val uuid = getFolderUuid(appWidgetId)
                    remoteViews.setTextViewText(R.id.name, name)

                    // The eye icon reflects the per-widget boolean that MemoEyeToggle flips.
                    remoteViews.setImageViewResource(
                        R.id.icon_eyes,
                        if (AppWidgetDataCache.getCloseEyes("memos_2x2_eye_close_${appWidgetId}")) {
                            R.drawable.ic_close_eyes
                        } else {
                            R.drawable.ic_open_eyes
                        }
                    )

                    // The list is shown only when the per-widget memo cache is non-empty;
                    // otherwise the subclass's emptyHint fills the hint view.
                    val memos = AppWidgetDataCache.getMemos("memos_2x2_cache_${appWidgetId}")

                    if (memos.isEmpty()) {
                        remoteViews.setViewVisibility(R.id.no_data_hint, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.list, View.GONE)
                        remoteViews.setTextViewText(R.id.no_data_hint, widget.emptyHint)
                    } else {
                        remoteViews.setViewVisibility(R.id.no_data_hint, View.GONE)
                        remoteViews.setViewVisibility(R.id.list, View.VISIBLE)

                        // Intents that differ only in extras compare as equal, so the data URI,
                        // built from a per-widget key supplied by the cache, keeps each widget
                        // bound to its own list adapter.
                        remoteViews.setRemoteAdapter(
                            R.id.list,
                            Intent(context, widget.listService).apply {
                                data = Uri.fromParts(
                                    "content",
                                    AppWidgetDataCache.getListRemoteViewsServiceKey(
                                        key = appWidgetId.toString()
                                    ),
                                    null
                                )
                                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            }
                        )
                        // Tells the list's RemoteViewsFactory to reload, so changed cache contents
                        // appear even when the adapter intent is unchanged.
                        AppWidgetManager.getInstance(context)
                            .notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)

                        // List rows supply fill-in intents that merge into this template. From
                        // Android S on, that merge needs FLAG_MUTABLE; before S, passing 0 leaves
                        // the PendingIntent mutable by default.
                        remoteViews.setPendingIntentTemplate(R.id.list, PendingIntent.getActivity(
                            context,
                            appWidgetId + 13000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_memo_detail_page", true)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                0
                            } else {
                                PendingIntent.FLAG_MUTABLE
                            }
                        ))
                    }

                    // The refresh slot is rebuilt each time: onlyOnce adds the one-shot animation
                    // layout, otherwise the static icon layout.
                    remoteViews.removeAllViews(R.id.refresh_container)
                    if (onlyOnce) {
                        remoteViews.addView(
                            R.id.refresh_container,
                            RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_with_anim_once)
                        )
                    } else {
                        remoteViews.addView(
                            R.id.refresh_container,
                            RemoteViews(context.packageName, R.layout.layout_common_app_widget_refresh_no_anim)
                        )
                    }

                    // The action string embeds the widget id and the component is set explicitly,
                    // so only this subclass receives it, and MemoEyeToggle reads the id back from
                    // the suffix. Request code 0 is shared, but the differing action strings keep
                    // the intents distinct.
                    remoteViews.setOnClickPendingIntent(
                        R.id.eyes,
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent(
                                "memo_app_widget_2x2_action_eyes_click_${appWidgetId}"
                            ).apply {
                                `package` = app.packageName
                                component = ComponentName(context, widget::class.java)
                            },
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                    // The refresh click follows the same pattern. onReceive routes it to
                    // refreshWidgets with byClick set, and the id suffix decides which widget
                    // animates.
                    remoteViews.setOnClickPendingIntent(
                        R.id.refresh_container,
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent(
                                "memo_app_widget_2x2_action_update_by_click_${appWidgetId}"
                            ).apply {
                                `package` = app.packageName
                                component = ComponentName(context, widget::class.java)
                            },
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                    // Opens the add-memo page with this widget's folder uuid, which may be null
                    // when no folder is cached.
                    remoteViews.setOnClickPendingIntent(
                        R.id.add_container,
                        PendingIntent.getActivity(
                            context,
                            appWidgetId + 11000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_add_memo_page", true)
                                putExtra("memos_app_widget_extra_memo_item_click_folder_uuid", getFolderUuid(appWidgetId))
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                    // Passes the widget id and current folder uuid so the selector page knows
                    // which widget and folder it is changing.
                    remoteViews.setOnClickPendingIntent(
                        R.id.name_container,
                        PendingIntent.getActivity(
                            context,
                            appWidgetId + 14000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_memo_folder_selector_page", true)
                                putExtra("app_widget_id", appWidgetId)
                                putExtra("curr_memo_folder_uuid", uuid)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                    // Passes the cached sort type for this widget to the sort selector page.
                    remoteViews.setOnClickPendingIntent(
                        R.id.sort_by,
                        PendingIntent.getActivity(
                            context,
                            appWidgetId + 15000,
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_memo_sort_by_type_selector_page", true)
                                putExtra("app_widget_id", appWidgetId)
                                putExtra(
                                    "curr_memo_sort_by_type",
                                    AppWidgetDataCache.getMemoSortByType("home_memo_list_sort_by_${appWidgetId}")
                                )
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                }
            }

            // Tapping the widget body opens the app's launch intent with the memo module flag in
            // all three states.
            remoteViews.setOnClickPendingIntent(
                R.id.container,
                PendingIntent.getActivity(
                    context,
                    appWidgetId + 10000,
                    context.packageManager
                        .getLaunchIntentForPackage(app.packageName)
                        ?.apply {
                            putExtra("select_home_biz_module_memo", true)
                        },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Pushes the fully built view, replacing whatever was shown, including a refresh
            // animation started earlier.
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Open, so a subclass can use another layout, provided it has the same view ids used above.
     */
    open val layoutId: Int
        get() = R.layout.appwidget_memo_list_2x2

    abstract val title: String
    abstract val listService: Class<*>
    abstract val emptyHint: String

    abstract val drawableId: Int

    /**
     * Handles an eye-click broadcast for one widget. The action string must keep the exact prefix
     * used when the broadcast was built.
     */
    internal class MemoEyeToggle(
        val context: Context,
        val widget: BaseMemoAppWidget2x2<*>,
        val action: String
    ) {
        suspend operator fun invoke() {
            // Strips the prefix and parses the rest as the widget id. For
            // "memo_app_widget_2x2_action_eyes_click_42" the id is 42; a non-numeric suffix makes
            // toInt throw.
            val appWidgetId = action.substring("memo_app_widget_2x2_action_eyes_click_".length).toInt()

            // Reads the stored flag and writes its negation, so each click flips it.
            AppWidgetDataCache.setCloseEyes(
                dataStoreKey = "memos_2x2_eye_close_${appWidgetId}",
                closeEyes = !AppWidgetDataCache.getCloseEyes("memos_2x2_eye_close_${appWidgetId}")
            )

            // First render uses the one-shot animation; the second render after the one-second
            // delay swaps in the static refresh icon. isVip is true so the stored VIP flag decides
            // the state.
            updateWidgetViews(
                widget = widget,
                context = context,
                appWidgetId = appWidgetId,
                isVip = true,
                onlyOnce = true
            )

            delay(1000)

            updateWidgetViews(
                widget = widget,
                context = context,
                appWidgetId = appWidgetId,
                isVip = true,
                onlyOnce = false
            )
        }
    }

    /**
     * Updates every widget of the concrete subclass; a null id array from the manager is treated
     * as empty.
     */
    fun refreshWidgets(context: Context, action: String?, byClick: Boolean) {
        MainScope().launch {
            (AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, this@BaseMemoAppWidget2x2::class.java)
            ) ?: intArrayOf()).forEach { appWidgetId ->

                if (byClick) {
                    // Only the widget whose id matches the clicked action's suffix shows the
                    // animation first. For action "..._update_by_click_42", widget 42 animates,
                    // and every widget is still redrawn below.
                    if (action == "memo_app_widget_2x2_action_update_by_click_${appWidgetId}") {
                        showRefreshAnimation(
                            widget = this@BaseMemoAppWidget2x2,
                            context = context,
                            appWidgetId = appWidgetId
                        )
                    }
                }

                // The VIP flag is read again for each widget, default false, and passed as isVip,
                // which selects the login-hint state when false.
                val currAccountIsVip = AppCoroutineHolder.preferenceStore.getValueFlow(
                    booleanPreferencesKey("current_account_is_vip"),
                    false
                ).first()

                updateWidgetViews(
                    widget = this@BaseMemoAppWidget2x2,
                    context = context,
                    appWidgetId = appWidgetId,
                    onlyOnce = false,
                    isVip = currAccountIsVip
                )

            }
        }
    }

    /**
     * The ids passed in are not used; memo sync is started, then all memo widgets are refreshed
     * through refreshMemoWidgets.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        FlutterMethodChannelModel.syncMemo()
        MainScope().launch { refreshMemoWidgets(context, null, false) }
    }

    /**
     * super.onReceive runs first so the standard provider callbacks, such as onUpdate, are still
     * dispatched; the custom actions follow.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when {
            // The generic update and VIP-changed broadcasts take the same path: a full refresh
            // with no click animation.
            intent.action == "memos_app_widget_action_update" -> {
                MainScope().launch { refreshMemoWidgets(context, null, false) }
            }

            intent.action == "memos_app_widget_vip_changed" -> {
                MainScope().launch { refreshMemoWidgets(context, null, false) }
            }

            (intent.action?:"").startsWith("memo_app_widget_2x2_action_update_by_click_") -> {
                // A refresh click also starts a memo sync before redrawing, and passes the action
                // so the clicked widget can animate.
                FlutterMethodChannelModel.syncMemo()
                MainScope().launch { refreshMemoWidgets(context, intent.action?:"", true) }
            }

            (intent.action?:"").startsWith("memo_app_widget_2x2_action_eyes_click_") -> {
                // The action is captured before launch so the coroutine uses a non-null string
                // that starts with the eye prefix.
                val action = intent.action?:""
                MainScope().launch {
                    MemoEyeToggle(context, this@BaseMemoAppWidget2x2, action).invoke()
                }
            }
        }

    }

}
