/*
 * Asks the launcher to pin an app widget for a given class, or shows a Flutter-side dialog when
 * that cannot be done. pinAppWidget needs the held activity to be a FragmentActivity and uses it
 * only to start settings screens. On Xiaomi devices it first calls permissionDialogNeeded; if that
 * reports a block, the user can be sent to a vendor permission editor instead of pinning.
 * permissionDialogNeeded probes brand-specific state through reflection or content providers and
 * returns false whenever a probe fails or the brand is not handled. The two functions detect the
 * vendor from different build fields, MANUFACTURER and BRAND.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.mirato.schedule.R
import com.teldelio.schedule.flutter.FlutterMethodChannelModel
import java.lang.reflect.InvocationTargetException

internal suspend fun pinAppWidget(widgetClass: Class<*>) {
    // With no held activity, or one that is not a FragmentActivity, the function returns without
    // pinning and without any dialog.
    val activity = ActivityHolder.activityRef?.get()
    if (activity !is FragmentActivity) return
    val application = AppHolder.app
    val appWidgetManager = AppWidgetManager.getInstance(application)
    // Pinning needs API 26 or higher and a launcher that accepts pin requests; every other case
    // falls through to the manual-add hint.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && appWidgetManager.isRequestPinAppWidgetSupported -> {

            if (Build.MANUFACTURER.equals("xiaomi", true)
                && permissionDialogNeeded(application)) {

                // The dialog result must be a Number, otherwise the cast throws; only a value of 0
                // opens settings, and any other value returns without pinning.
                val switch = (FlutterMethodChannelModel.showCommonDialog(
                    titleText = application.getString(R.string.warm_prompt),
                    contentText = application.getString(R.string.dialog_content_need_permission_before_add_app_widget),
                    positiveButtonText = application.getString(R.string.goto_setting),
                    negativeButtonText = application.getString(R.string.cancel)
                ) as Number).toInt()

                if (switch == 0) {
                    try {
                        val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                            component = ComponentName(
                                "com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity"
                            )
                            putExtra("extra_pkgname", application.packageName)
                        }
                        activity.startActivity(intent)
                    } catch (e: Throwable) {
                        // fall back to the other permission editor, then to the app details screen
                        try {
                            val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                component = ComponentName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                                )
                                putExtra("extra_pkgname", application.packageName)
                            }
                            activity.startActivity(intent)
                        } catch (e: Throwable) {
                            // This last fallback is not inside a try, so a failure to open the app
                            // details screen propagates out of pinAppWidget.
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                            activity.startActivity(intent)
                        }
                    }
                }
            } else {
                // The configuration bundle and the success callback are both null, so the success
                // dialog appears as soon as the request is sent, not after the user confirms it in
                // the launcher.
                appWidgetManager.requestPinAppWidget(ComponentName(application, widgetClass), null, null)
                FlutterMethodChannelModel.showCommonDialog(
                    titleText = application.getString(R.string.add_success),
                    contentText = application.getString(R.string.dialog_content_after_add_app_widget, application.getString(R.string.app_name)),
                    positiveButtonText = application.getString(R.string.i_know),
                )
            }
        }
        else -> {
            FlutterMethodChannelModel.showCommonDialog(
                titleText = application.getString(R.string.warm_prompt),
                contentText = application.getString(R.string.manual_add_app_widget_hint),
                positiveButtonText = application.getString(R.string.i_know)
            )
        }
    }
}

/**
 * Returns true only when a brand probe finds the app's permission explicitly denied. Brands are
 * matched by substring of the lowercased BRAND, checked in the order huawei, xiaomi, oppo, vivo.
 */
internal fun permissionDialogNeeded(application: Application): Boolean {
    // Operation code passed to AppOpsManager.checkOpNoThrow in the xiaomi branch.
    val xiaomiOpCode = 10017
    val brand = Build.BRAND.lowercase()

    when {
        brand.contains("huawei") -> {
            //华为手机这里检测是要检测是否禁止了这广播权限
            val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            return try {
                // The class and method are looked up by name, so on a device without them the
                // lookup throws and is caught below, giving false.
                val cls = Class.forName("com.huawei.hsm.permission.PermissionManager")
                val method = cls.getDeclaredMethod(
                    "canSendBroadcast",
                    Context::class.java, Intent::class.java
                )
                // A null or non-Boolean return value exits with false.
                val isCanSendBroadcast: Boolean = method.invoke(cls, application, intent) as? Boolean ?: return false
                //如果返回true说明是需要显示开启了这权限，否则就是不需要或者能用
                !isCanSendBroadcast
            } catch (e: ClassNotFoundException) {
                e.message
                false
            } catch (e: NoSuchMethodException) {
                e.message
                false
            } catch (e: IllegalAccessException) {
                e.message
                false
            } catch (e: InvocationTargetException) {
                e.message
                false
            } catch (e: Exception) {
                e.message
                false
            }
        }
        brand.contains("xiaomi") -> {
            return try {
                val mContext: Context = application
                val mAppOpsManager: AppOpsManager = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val packageName = application.applicationContext.packageName
                val uid = application.applicationInfo.uid
                // checkOpNoThrow is reached through reflection with an int op code, uid and
                // package name. Its result is compared as a string: "1" gives true, while "0", "5"
                // and any other value give false.
                val checkOpNoThrowClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = checkOpNoThrowClass.getDeclaredMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
                val result: Any = checkOpNoThrowMethod.invoke(mAppOpsManager, xiaomiOpCode, uid, packageName) ?: return false
                when {
                    "0".equals(result.toString()) -> {
                        // MODE_ALLOWED
                        false
                    }
                    "1".equals(result.toString()) -> {
                        // MODE_IGNORED
                        true
                    }
                    "5".equals(result.toString()) -> {
                        false
                    }
                    else -> false
                }
            } catch (e: Exception) {
                e.message
                false
            }
        }
        brand.contains("oppo") -> {
            // A missing resolver or a null cursor returns false before the scan starts.
            val mContentResolver = application.contentResolver ?: return false
            val localUri = Uri.parse("content://settings/secure/launcher_shortcut_permission_settings")
            val isAllowOp: Boolean
            val cursor: Cursor = mContentResolver.query(localUri, null, null, null, null) ?: return false
            try {
                val packageName = application.applicationContext.packageName
                var result: String? = null
                // Rows are scanned in order and the first value containing "pkg, 1" returns false
                // or "pkg, 0" returns true. For example, a value of "pkg, 0" for this app's
                // package pkg yields true. The cursor is closed in finally even on these early
                // returns.
                while (cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex("value"))
                    if (!TextUtils.isEmpty(result)) {
                        if (result!!.contains("$packageName, 1")) {
                            return false
                        }
                        if (result.contains("$packageName, 0")) {
                            return true
                        }
                    }
                }
                // No row named this package, so the result is false.
                isAllowOp = false
            } catch (e: Exception) {
                e.message
                return false
            } finally {
                cursor.close()
            }
            return isAllowOp
        }
        brand.contains("vivo") -> {
            val mContentResolver = application.contentResolver ?: return false
            var cursor: Cursor? = null
            try {
                // Only the favorites row whose title equals the app_name string counts. A
                // shortcutPermission of 0x0001 or 0x0011 returns true, 0x0010 or 0x0012 stops the
                // scan, and rows with other values or titles are skipped.
                cursor = mContentResolver.query(
                    Uri.parse("content://com.bbk.launcher2.settings/favorites"),
                    null, null, null, null
                ) ?: return false
                while (cursor.moveToNext()) {
                    val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                    if (!TextUtils.isEmpty(title) && title == application.getString(R.string.app_name)) {
                        val shortcutPermission = cursor.getInt(cursor.getColumnIndexOrThrow("shortcutPermission"))
                        if (shortcutPermission == 0x0001 || shortcutPermission == 0x0011) {
                            return true
                        }
                        if (shortcutPermission == 0x0010 || shortcutPermission == 0x0012) {
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors such as a missing column are swallowed here, so the branch falls through
                // to the final false.
                e.message
            } finally {
                cursor?.close()
            }
        }
        // Samsung, Meizu and all unmatched brands never require the dialog.
        brand.contains("samsung") -> {
            return false
        }

        brand.contains("meizu") -> {
            return false
        }
        else -> {
            return false
        }
    }

    // Reached only from the vivo branch when no denying row was found or reading failed.
    return false
}
