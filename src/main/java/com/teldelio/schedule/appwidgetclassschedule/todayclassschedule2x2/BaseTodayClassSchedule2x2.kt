/*
 * Base for 2x2 home-screen widgets that show a day's classes; each subclass supplies the title,
 * cache key, empty hint, update action, list adapter service class, VIP background and layout.
 * System update requests and the handled broadcasts all go through refreshWidget, which launches
 * refreshTodayClassWidgets on the shared coroutine scope with this provider. The companion's
 * showRefreshAnimation puts a spinning refresh view on the widget. updateWidget then rebuilds the
 * full view: a login prompt, a VIP upsell, or the class list or empty hint. It pushes the result
 * with a single updateAppWidget call.
 */
package com.teldelio.schedule.appwidgetclassschedule.todayclassschedule2x2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.mirato.schedule.R
import com.teldelio.schedule.MainActivity
import com.teldelio.schedule.appwidget.AppWidgetDataCache
import com.teldelio.schedule.appwidgetclassschedule.BaseClassScheduleAppWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppHolder
import unnamed.DispatcherProvider
import unnamed.ErrorTextProvider
import unnamed.fetchThemeColor
import unnamed.refreshTodayClassWidgets

abstract class BaseTodayClassSchedule2x2<T> : BaseClassScheduleAppWidgetProvider() {

    companion object{
        /**
         * 显示刷新动画
         */
        fun showRefreshAnimation(
            schedule: BaseTodayClassSchedule2x2<*>,
            context: Context,
            appWidgetId:Int
        ){
            // Built from the bare layout and pushed with updateAppWidget, which replaces the
            // widget's views, so until updateWidget runs again the widget shows the layout's
            // defaults plus the spinning refresh view.
            val remoteViews = RemoteViews(context.packageName, schedule.getLayoutId())
            // Emptying the container first keeps exactly one refresh view inside it.
            remoteViews.removeAllViews(R.id.refresh_container)
            remoteViews.addView(R.id.refresh_container,RemoteViews(context.packageName,R.layout.layout_common_app_widget_refresh_with_anim))
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId,remoteViews)
        }

        /**
         * 更新当前UI
         */
        suspend fun updateWidget(
            schedule: BaseTodayClassSchedule2x2<*>,
            context: Context,
            appWidgetId :Int,
            isLogin:Boolean,
            isVip:Boolean,
            removeRefreshAnimation:Boolean
        ){
            val remoteViews = RemoteViews(context.packageName, schedule.getLayoutId())

            /**
             * 设置主题色
             */
            val colorString =  try {
                // fetchThemeColor runs on the main dispatcher; any exception there becomes null,
                // and null selects the app's primary color resource.
                withContext(Dispatchers.Main) { fetchThemeColor() }
            }catch (e: Exception){
                null
            }
            val primaryColor = if (colorString!=null){
                Color.parseColor(colorString)
            } else{
                ContextCompat.getColor(context,R.color.primary)
            }
            // The icon is tinted by naming its setColorFilter setter, since RemoteViews reaches
            // view setters only by name.
            remoteViews.setInt(R.id.icon,"setColorFilter",primaryColor)
            remoteViews.setTextViewText(R.id.title,schedule.getTitle())
            remoteViews.setTextColor(R.id.title,primaryColor)

            // Checked in order, login first and then VIP, so a logged-out user always gets the
            // login hint and never the upsell.
            if (!isLogin){
                //未登陆 显示未登陆界面
                remoteViews.setViewVisibility(R.id.need_vip,View.GONE)
                remoteViews.setViewVisibility(R.id.content,View.VISIBLE)
                remoteViews.setViewVisibility(R.id.refresh_container,View.GONE)
                remoteViews.setViewVisibility(R.id.no_data_hint,View.VISIBLE)
                remoteViews.setViewVisibility(R.id.list,View.GONE)
                //设置提示语
                remoteViews.setTextViewText(
                    R.id.no_data_hint,
                    ErrorTextProvider.loginHint()
                )
            }else if (!isVip){
                //非会员限制

                //未开通会员，显示开通会员界面
                remoteViews.setViewVisibility(R.id.need_vip,View.VISIBLE)
                remoteViews.setViewVisibility(R.id.content,View.GONE)
                remoteViews.setViewVisibility(R.id.name_container, View.GONE)
                // The !! means every subclass must return a non-null drawable here, or this branch
                // throws for a logged-in non-VIP user.
                remoteViews.setImageViewResource(
                    R.id.need_vip_bg,
                    schedule.getNeedVipBackground()!!
                )
                // Request code 31000 keeps this intent apart from the launch intents below, which
                // use 30000; FLAG_UPDATE_CURRENT refreshes the extra when the PendingIntent
                // already exists.
                remoteViews.setOnClickPendingIntent(
                    R.id.need_vip,
                    PendingIntent.getActivity(
                        context,
                        31000,
                        Intent(
                            context,
                            MainActivity::class.java
                        ).apply {
                            putExtra("open_purchase_vip_page", true)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }else{
                // 更新列表
                remoteViews.setViewVisibility(R.id.need_vip, View.GONE)
                remoteViews.setViewVisibility(R.id.content, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.refresh_container,View.VISIBLE)
                // Reads the day's classes cached under the subclass key; an empty list shows the
                // subclass hint in place of the list.
                val dayClasses = AppWidgetDataCache.getDayClasses(schedule.getDayClassesCacheKey())
                if (dayClasses.isEmpty()){
                    //无数据

                    //更新提示语
                    remoteViews.setViewVisibility(R.id.no_data_hint,View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.list,View.GONE)
                    remoteViews.setTextViewText(
                        R.id.no_data_hint,
                        schedule.getNoDataHint()
                    )

                }else{
                    //有数据

                    //更新列表
                    remoteViews.setViewVisibility(R.id.no_data_hint,View.GONE)
                    remoteViews.setViewVisibility(R.id.list,View.VISIBLE)
                    remoteViews.setRemoteAdapter(
                        R.id.list,
                        Intent(context,schedule.getTargetActivityClass()).apply {
                            // The host treats adapter intents that differ only in extras as the
                            // same one, so putting the widget id into the data Uri gives each
                            // widget instance its own adapter.
                            data = Uri.fromParts(
                                "content",
                                AppWidgetDataCache.getListRemoteViewsServiceKey(appWidgetId.toString()),
                                null
                            )
                        }
                    )
                    // Asks the host to reload this widget's list data, so new cache contents
                    // appear even when the adapter intent has not changed.
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId,R.id.list)

                    // Template for row clicks: it opens the app's launch intent with the class
                    // schedule module selected.
                    remoteViews.setPendingIntentTemplate (
                        R.id.list,
                        PendingIntent.getActivity(
                            context,
                            30000,
                            context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)?.apply {
                                putExtra("select_home_biz_module_class_schedule", true)
                            },
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                }
                remoteViews.removeAllViews(R.id.refresh_container)
                // True adds the play-once animation layout in place of the looping one that
                // showRefreshAnimation added; false adds the static refresh layout.
                if (removeRefreshAnimation){
                    remoteViews.addView(R.id.refresh_container,RemoteViews(context.packageName,R.layout.layout_common_app_widget_refresh_with_anim_once))
                }else{
                    remoteViews.addView(R.id.refresh_container,RemoteViews(context.packageName,R.layout.layout_common_app_widget_refresh_no_anim))
                }
                remoteViews.setOnClickPendingIntent(
                    R.id.refresh_container,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(schedule.getUpdateAction()).apply {
                            setPackage(AppHolder.app.packageName)
                            component = ComponentName(context, schedule::class.java)
                        },
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            // 整体点击事件
            remoteViews.setOnClickPendingIntent(
                R.id.container,
                PendingIntent.getActivity(
                    context,
                    30000,
                    context.packageManager.getLaunchIntentForPackage(AppHolder.app.packageName)?.apply {
                        putExtra("select_home_biz_module_class_schedule", true)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // 开始更新
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId,remoteViews)
        }
    }

    abstract fun getTitle():String

    abstract fun getDayClassesCacheKey():String

    abstract fun getNoDataHint():String

    abstract fun getUpdateAction():String

    abstract fun getTargetActivityClass(): Class<*>

    @DrawableRes
    abstract fun getNeedVipBackground(): Int?

    @LayoutRes
    abstract fun getLayoutId(): Int

    @SuppressLint("CheckResult")
    fun refreshWidget(context: Context,headToServer:Boolean){
        // The application context is passed because the launched coroutine can outlive the
        // receiver call that supplied context.
        DispatcherProvider.scope().launch {
            refreshTodayClassWidgets(context.applicationContext, this@BaseTodayClassSchedule2x2, headToServer)
        }
    }

    final override fun onReceive(context: Context, intent: Intent) {
        // super runs first, so AppWidgetProvider still dispatches its standard broadcasts,
        // including the one that leads to onUpdate.
        super.onReceive(context, intent)
        val action = intent.action?:return
        // The two shared actions refresh without contacting the server; only this subclass's own
        // update action, sent by the refresh button, passes true.
        if ("class_schedule_app_widget_action_update" == action){
            refreshWidget(context,false)
        }else if ("class_schedule_app_widget_vip_changed" == action){
            refreshWidget(context,false)
        }else if (getUpdateAction()==action){
            refreshWidget(context,true)
        }
    }

    final override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // The given ids are not used; refreshWidget passes this provider to
        // refreshTodayClassWidgets instead.
        refreshWidget(context,false)
    }

}
