/*
 * Hosts a single Flutter screen in a fragment bound to the engine cached under
 * "schedule_flutter_engine", and turns launch intents into FlutterMethodChannelModel calls.
 * handleLaunchIntent runs from both onCreate and onNewIntent and tries, in order, vendor
 * notification extras, a VIEW deep link, shortcut data strings, boolean widget extras and then
 * system share intents, stopping at the first one it dispatches. onCreate also picks the
 * orientation and installs a layout listener kept in WindowHelper, which onDestroy removes and
 * clears. On a fresh start it adds the fragment. Activity results, permissions, memory trims, back
 * presses and user-leave hints are forwarded to the fragment or the engine.
 */
package com.teldelio.schedule

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.mirato.schedule.R
import com.tencent.tauth.Tencent
import com.teldelio.schedule.flutter.ContactPickerResultHolder
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import com.teldelio.schedule.flutter.FlutterModel
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import io.flutter.embedding.android.FlutterFragment
import java.util.Locale
import unnamed.AttachStateListener
import unnamed.DispatchRunnable2
import unnamed.LayoutListener
import unnamed.ReplyCallback
import unnamed.Tracker
import unnamed.TencentLoginHelper
import unnamed.UriCacheCopier
import unnamed.WindowHelper

class MainActivity : AppCompatActivity() {

    private var flutterFragment: FlutterFragment? = null

    /**
     * Reads the activity's current intent field, so onNewIntent must assign it first. Each
     * dispatch is followed by return, so earlier checks win: an intent whose data is
     * "shortcut_open_check_in" never reaches the boolean-extra checks. A branch that finds nothing
     * usable, such as a blank payload or a widget id of -1, does not return, so the later checks
     * still run.
     */
    private fun handleLaunchIntent() {
        // Both sides are uppercased with Locale.ROOT, so the comparison ignores case and avoids
        // locale-specific case rules. Only the extra for the matching manufacturer is read, and a
        // null or blank payload falls through to the deep-link check.
        if (Build.MANUFACTURER.uppercase(Locale.ROOT) == "huawei".uppercase(Locale.ROOT)) {
            val huaweiNotificationData = intent.extras?.getString("huawei_notification_data")
            if (!huaweiNotificationData.isNullOrBlank()) {
                FlutterMethodChannelModel.onNotificationMessageClicked(
                    huaweiNotificationData
                )
                return
            }
        } else if (Build.MANUFACTURER.uppercase(Locale.ROOT) == "honor".uppercase(Locale.ROOT)) {
            val honorNotificationData = intent.extras?.getString("honor_notification_data")
            if (!honorNotificationData.isNullOrBlank()) {
                FlutterMethodChannelModel.onNotificationMessageClicked(
                    honorNotificationData
                )
                return
            }
        } else if (Build.MANUFACTURER.uppercase(Locale.ROOT) == "oppo".uppercase(Locale.ROOT)) {
            val oppoNotificationData = intent.extras?.getString("oppo_notification_data")
            if (!oppoNotificationData.isNullOrBlank()) {
                FlutterMethodChannelModel.onNotificationMessageClicked(
                    oppoNotificationData
                )
                return
            }
        }

        // Only an ACTION_VIEW URI whose path is exactly "/folderAcceptInvitation" is handled. Each
        // missing query parameter becomes an empty string, so the Flutter side always receives
        // eight strings. Other paths fall through.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { uri ->
                when (uri.path) {
                    "/folderAcceptInvitation" -> {
                        FlutterMethodChannelModel.openFolderAcceptInvitationPage(
                            uri.getQueryParameter("bizModule") ?: "",
                            uri.getQueryParameter("folderId") ?: "",
                            uri.getQueryParameter("folderTitle") ?: "",
                            uri.getQueryParameter("inviterId") ?: "",
                            uri.getQueryParameter("inviterName") ?: "",
                            uri.getQueryParameter("expiration") ?: "",
                            uri.getQueryParameter("expirationDesc") ?: "",
                            uri.getQueryParameter("verifyCode") ?: "",
                        )
                        return
                    }
                }
            }
        }

        // Shortcut intents are matched on the whole string form of their data rather than on a
        // parsed path. An unknown string falls through to the extras checks.
        intent.data?.toString()?.let { uri ->
            when (uri) {
                "shortcut_open_check_in" -> {
                    FlutterMethodChannelModel.selectHomeBizModule("CHECK_IN")
                    return
                }
                "shortcut_open_widget_list_page" -> {
                    FlutterMethodChannelModel.openAppWidgetListPage()
                    return
                }
                "shortcut_open_add_memo_page" -> {
                    FlutterMethodChannelModel.openAddMemoPage(null)
                    return
                }
                "shortcut_open_add_schedule_page" -> {
                    FlutterMethodChannelModel.openAddSchedulePage()
                    return
                }
                "shortcut_open_add_account_book_bill_page" -> {
                    FlutterMethodChannelModel.openAddAccountBookBillPage()
                    return
                }
            }
        }

        // These flags form one else-if chain, so only the first flag that is true is considered,
        // even if several are set.
        if (intent.getBooleanExtra("open_add_schedule_page", false)) {
            FlutterMethodChannelModel.openAddSchedulePage()
            return
        } else if (intent.getBooleanExtra("open_add_todo_page", false)) {
            FlutterMethodChannelModel.openAddSchedulePage(true)
            return
        } else if (intent.getBooleanExtra("open_add_memo_page", false)) {
            FlutterMethodChannelModel.openAddMemoPage(
                intent.getStringExtra("memos_app_widget_extra_memo_item_click_folder_uuid")
            )
            return
        } else if (intent.getBooleanExtra("open_add_account_book_bill_page", false)) {
            FlutterMethodChannelModel.openAddAccountBookBillPage()
            return
        } else if (intent.getBooleanExtra("open_memo_detail_page", false)) {
            // A missing local id arrives as -1 and is passed on unchanged. A missing folder uuid
            // is passed as null.
            FlutterMethodChannelModel.openMemoDetailPage(
                intent.getIntExtra("memos_app_widget_extra_memo_item_click_local_id", -1),
                intent.getStringExtra("memos_app_widget_extra_memo_item_click_folder_uuid"),
            )
            return
        } else if (intent.getBooleanExtra("open_purchase_vip_page", false)) {
            FlutterMethodChannelModel.openVipPurchasePage()
            return
        } else if (intent.getBooleanExtra("open_memo_folder_selector_page", false)) {
            // -1 marks a missing widget id. In that case nothing is opened and control moves on to
            // share handling instead of returning.
            val widgetId = intent.getIntExtra("app_widget_id", -1)
            val currFolderUuid = intent.getStringExtra("curr_memo_folder_uuid")
            if (widgetId != -1) {
                FlutterMethodChannelModel.openMemoFolderSelectorPageForAppwidget(
                    widgetId,
                    currFolderUuid
                )
                return
            }
        } else if (intent.getBooleanExtra("open_memo_sort_by_type_selector_page", false)) {
            val widgetId = intent.getIntExtra("app_widget_id", -1)
            val currMemoSortByType = intent.getIntExtra("curr_memo_sort_by_type", -1)
            // Both values must be present. For example, widget id 7 with no sort type gives -1 for
            // the sort type, so the selector is skipped.
            if (widgetId != -1 && currMemoSortByType != -1) {
                FlutterMethodChannelModel.openMemoSortByTypeSelectorPageForAppwidget(
                    widgetId,
                    currMemoSortByType
                )
                return
            }
        } else if (intent.getBooleanExtra("select_home_biz_module_schedule", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("SCHEDULE")
            return
        } else if (intent.getBooleanExtra(
                "select_home_biz_module_schedule_month_view_type",
                false
            )
        ) {
            FlutterMethodChannelModel.selectHomeBizModule("SCHEDULE", scheduleViewTypeIdx = 1)
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_todo", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("SCHEDULE", true)
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_memo", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("MEMO")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_account", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("ACCOUNT")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_weight_record", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("WEIGHT_RECORD")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_class_schedule", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("CLASS_SCHEDULE")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_birthday", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("BIRTHDAY")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_check_in", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("CHECK_IN")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_commemoration_day", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("COMMEMORATION_DAY")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_countdown_day", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("COUNTDOWN_DAY")
            return
        } else if (intent.getBooleanExtra("select_home_biz_module_menstruation", false)) {
            FlutterMethodChannelModel.selectHomeBizModule("MENSTRUATION")
            return
        }

        // Share intents need both an action and a MIME type. Plain text is passed as is, while
        // shared images are first turned into local file paths through UriCacheCopier.copyToCache.
        val action = intent.action
        val type = intent.type
        if (action != null && type != null) {
            if (action == Intent.ACTION_SEND && type == "text/plain") {
                val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (text != null) {
                    FlutterMethodChannelModel.receiveSysShare(shareText = text)
                    return
                }
            } else if (action == Intent.ACTION_SEND && type.startsWith("image/")) {
                val file = UriCacheCopier.copyToCache(
                    intent.getParcelableExtra(Intent.EXTRA_STREAM),
                    this,
                )?.absolutePath
                if (file != null) {
                    FlutterMethodChannelModel.receiveSysShare(shareImagePathList = listOf(file))
                    return
                }
            } else if (action == Intent.ACTION_SEND_MULTIPLE && type.startsWith("image/")) {
                // Each stream URI is copied separately and any null result is dropped, so three
                // shared images with one failed copy yield a list of two paths. Unlike the
                // single-image case, this branch returns even when the list is empty.
                val files = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                    ?.map {
                        UriCacheCopier.copyToCache(it, this)?.absolutePath
                    }
                    ?.filterNotNull()
                    ?.toList()
                if (!files.isNullOrEmpty()) {
                    FlutterMethodChannelModel.receiveSysShare(shareImagePathList = files)
                }
                return
            }
        }
    }

    /**
     * The result goes first to the cached engine's activity control surface, which is skipped when
     * no engine is cached, so Flutter plugins can see it. Then the Tencent SDK parses it with the
     * shared login listener, and only the one listed request/result code pair also calls
     * handleResultData. ContactPickerResultHolder sees every result last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        FlutterModel.flutterEngine?.activityControlSurface?.onActivityResult(requestCode, resultCode, data)

        val tencentLoginListener = TencentLoginHelper.loginListener
        Tencent.onActivityResultData(requestCode, resultCode, data, tencentLoginListener)
        if (requestCode == 10100 &&
            resultCode == 11101
        ) {
            Tencent.handleResultData(data, tencentLoginListener)
        }

        ContactPickerResultHolder.handleActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Super is not called, so the back press reaches only the fragment and the activity's default
     * back handling does not run here.
     */
    override fun onBackPressed() {
        // 将实际的处理逻辑执行委托给 Fragment 的 onBackPressed 方法
        flutterFragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For example, a smallest width of 600dp or more leaves rotation free, while 411dp locks
        // the screen to portrait.
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            // 平板
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            // 手机
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_main)

        val tintedWheelchair = Tracker(5)
        val w = this.window
        // The no-limits layout flag is cleared only when it is currently set.
        if ((w.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val p = findViewById<View>(android.R.id.content)

        // The window state is created before the listener. The listener is also stored in
        // WindowHelper.layoutListener because onDestroy needs that same instance to unregister it.
        WindowHelper.windowState = WindowHelper.createWindowState(this)
        val v = LayoutListener(this, tintedWheelchair).also { WindowHelper.layoutListener = it }
        val j = ReplyCallback(p, v)
        val m = this.window.decorView
        // Either path hands the same ReplyCallback, which wraps the content view and the listener,
        // to WindowHelper. If the decor view is already attached, observeAttach runs at once;
        // otherwise an attach-state listener defers it.
        if (m.isAttachedToWindow) {
            WindowHelper.observeAttach(m, j)
        } else {
            m.addOnAttachStateChangeListener(AttachStateListener(j))
        }

        // Runs before the fragment is created or added. Dispatch goes through
        // FlutterMethodChannelModel rather than the fragment.
        handleLaunchIntent()

        val rootContainer = findViewById<View>(R.id.root_container)
        // post queues the runnable on the view's message queue, so it runs later on the UI thread,
        // not during onCreate. If root_container is absent, nothing is queued.
        rootContainer?.post(
            DispatchRunnable2(
                rootContainer,
                23
            )
        )

        // The status bar is made transparent, and its dark-mode setting is the opposite of
        // Constants.isDarkMode.
        statusBarOnly {
            statusBarColor = Color.TRANSPARENT
            isDarkMode = !Constants.isDarkMode
        }
        // The fragment is looked up by tag first, so after recreation the instance the
        // FragmentManager restored is reused instead of a second one being built.
        flutterFragment =
            supportFragmentManager.findFragmentByTag("flutter_fragment") as FlutterFragment?

        if (flutterFragment == null) {
            val newFlutterFragment =
                FlutterFragment.withCachedEngine("schedule_flutter_engine").build<FlutterFragment>()
            flutterFragment = newFlutterFragment
        }

        // The add transaction runs only on a fresh start, because on restore the FragmentManager
        // re-adds the tagged fragment itself.
        if (savedInstanceState == null) {
            flutterFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.flutter_fragment_container, it, "flutter_fragment")
                    .commit()
            }
        }
    }

    /**
     * The listener is removed from the content view's tree observer using the instance stored in
     * onCreate. The static reference is then set to null, since that listener was built with this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val inner = this.window.decorView
        val rootView = inner.findViewById<View>(android.R.id.content)
        if (rootView != null && WindowHelper.layoutListener != null) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(WindowHelper.layoutListener)
        }
        WindowHelper.layoutListener = null
    }

    /**
     * The new intent is assigned before handleLaunchIntent because that method reads the field.
     * Without this step, the original launch intent would be processed again. The fragment then
     * receives the intent as well.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent

        handleLaunchIntent()
        flutterFragment?.onNewIntent(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
        // 将实际的处理逻辑执行委托给 Fragment 的 onPostResume 方法
        flutterFragment?.onPostResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // After the activity's own handling, permission results are also passed to the fragment.
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // The fragment is told about the memory trim at the same level.
        flutterFragment?.onTrimMemory(level)
    }

    /**
     * Super is not called here, and the hint goes only to the fragment.
     */
    override fun onUserLeaveHint() {
        // 将实际的处理逻辑执行委托给 Fragment 的 onUserLeaveHint 方法
        flutterFragment?.onUserLeaveHint()
    }

    companion object {
        @JvmField
        var instanceCount: Int = 0
    }
}
