/*
 * Opens the system package installer for an APK file path, and logs the error and shows a toast
 * when that fails.
 */
package com.mirato.schedule.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.mirato.schedule.R
import java.io.File
import timber.log.Timber

object ApkUtil {

    fun installApk(context: Context, apkFilePath: String) {
        try {
            val apkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    File(apkFilePath)
                )
            } else {
                Uri.fromFile(File(apkFilePath))
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Lets the installer read the content URI built above.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        } catch (ex: Throwable) {
            Timber.e(ex)
            ToastUtil.showToast(context.getString(R.string.install_failed))
        }
    }
}
