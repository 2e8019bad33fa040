/*
 * Builds the app's two high-importance channels by fixed id. It also switches on their lights,
 * vibration, badge and sound, giving the sound the default notification audio attributes.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's notification channels: "111263" on Xiaomi devices, "101044" elsewhere.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    /**
     * These settings must be made before the channel is registered with NotificationManager. It
     * keeps a channel's first settings and ignores later changes to lights, vibration and sound.
     */
    fun createChannel111263(name: String) = NotificationChannel("111263", name, NotificationManager.IMPORTANCE_HIGH)

    fun createChannel101044(name: String) = NotificationChannel("101044", name, NotificationManager.IMPORTANCE_HIGH)

    fun enableLights(channel: NotificationChannel) = channel.enableLights(true)

    fun enableVibration(channel: NotificationChannel) = channel.enableVibration(true)

    fun setShowBadge(channel: NotificationChannel) = channel.setShowBadge(true)

    fun setSound(channel: NotificationChannel, uri: Uri) = channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
}
