/*
 * Sets up process-wide state when the app process starts, before any activity runs. onCreate first
 * publishes the instance through AppHolder, then chains a crash handler in front of the one
 * already installed, and gives each non-primary process its own WebView data directory. It then
 * reads the market channel from the manifest and passes it to the analytics pre-init. It also
 * starts a background coroutine and the Flutter engine, and on Android O and later registers one
 * notification channel with a bundled sound.
 */
package com.teldelio.schedule.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.mirato.schedule.R
import com.umeng.commonsdk.UMConfigure
import com.teldelio.schedule.base.app.BaseApplication
import com.teldelio.schedule.flutter.FlutterModel

import unnamed.CoroutineLauncher
import unnamed.NotificationChannelHelper
import unnamed.ActivityHolder
import unnamed.AppHolder
import unnamed.DispatcherProvider
import unnamed.DispatchRunnable2
import unnamed.sequentialRefreshContinuation
import unnamed.ProcessHelper
import unnamed.MarketChannel
import unnamed.Logger2
import unnamed.CrashReportingExceptionHandler

public class App : BaseApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, before classes from secondary dex files are loaded.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, because later steps call AppHolder.app.
        AppHolder.app = this
        val previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The earlier default handler is kept and handed to the new handler, so crashes still
        // reach it.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportingExceptionHandler(previousExceptionHandler))
        // Posting to the main looper defers this runnable until after onCreate returns.
        Handler(Looper.getMainLooper()).post(DispatchRunnable2(previousExceptionHandler, 9))
        // From Android P, processes may not share a WebView data directory, so only non-primary
        // processes get a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !ProcessHelper.isPrimaryProcess()) {
            try {
                // This must run before any WebView use in the process; failures are swallowed so
                // startup continues.
                WebView.setDataDirectorySuffix("_${ProcessHelper.processSuffix()}")
            } catch (_: Throwable) {
            }
        }

        val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val metaData = ai.metaData
        // When the manifest has no MARKET_CHANNEL entry, the channel falls back to an empty
        // string.
        MarketChannel.channel = metaData.getString("MARKET_CHANNEL", "")
        Logger2.level = 7
        registerActivityLifecycleCallbacks(ActivityHolder.lifecycleCallbacks)
        // Must come after the channel is read, because the channel is passed in here.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", MarketChannel.channel)
        // Runs in the provider's scope, so onCreate does not wait for the refresh.
        CoroutineLauncher.launch(DispatcherProvider.scope()) { sequentialRefreshContinuation() }
        FlutterModel.initFlutterEngine()
        // Below API 26 notification channels do not exist, so none is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The match is exact and case-sensitive. Xiaomi devices get channel 111263 and its
            // strings, while every other device gets 101044. The two branches are otherwise the
            // same.
            if (Build.MANUFACTURER == "Xiaomi") {
                // 1.获取NotificationManager
                val manager = AppHolder.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // 2.创建通知渠道对象
                val channel = NotificationChannelHelper.createChannel111263(AppHolder.getString(R.string.notification_channel_111263_name))
                NotificationChannelHelper.enableLights(channel)
                NotificationChannelHelper.enableVibration(channel)
                NotificationChannelHelper.setShowBadge(channel)
                channel.description = AppHolder.getString(R.string.notification_channel_111263_desc)
                RingtoneManager(AppHolder.app).setType(RingtoneManager.TYPE_NOTIFICATION)
                val uri: Uri = Uri.parse("android.resource://" + AppHolder.app.packageName + "/" + R.raw.notification)
                val audioAttributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                NotificationChannelHelper.setSound(channel, uri)
                // Creating a channel whose id already exists only updates its name and
                // description; sound, lights and vibration stay as first registered.
                manager.createNotificationChannel(channel)
            } else {
                // 1.获取NotificationManager
                val manager = AppHolder.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // 2.创建通知渠道对象
                val channel = NotificationChannelHelper.createChannel101044(AppHolder.getString(R.string.notification_channel_101044_name))
                NotificationChannelHelper.enableLights(channel)
                NotificationChannelHelper.enableVibration(channel)
                NotificationChannelHelper.setShowBadge(channel)
                channel.description = AppHolder.getString(R.string.notification_channel_101044_desc)
                RingtoneManager(AppHolder.app).setType(RingtoneManager.TYPE_NOTIFICATION)
                val uri: Uri = Uri.parse("android.resource://" + AppHolder.app.packageName + "/" + R.raw.notification)
                val audioAttributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                NotificationChannelHelper.setSound(channel, uri)
                manager.createNotificationChannel(channel)
            }
        }
    }

}
