// Stand-in for androidx.core's NotificationManagerCompat and NotificationChannelCompat internals
// under the names the merged code uses (app/dispatch/DispatchLambda kind 10): the system's
// notification manager, and the API 26 steps that make a channel with the compat defaults (no
// group, a badge, the default sound, no lights, no vibration) and register it.
package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings

class NotificationManagerWrapper(context: Context) {
    @JvmField
    val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
}

object ChannelHelper {
    @JvmStatic
    fun createChannel(id: String, name: String) = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic
    fun setDescription(channel: NotificationChannel, description: String?) {
        channel.description = description
    }

    @JvmStatic
    fun applyGroup(channel: NotificationChannel) {
        channel.group = null
    }

    @JvmStatic
    fun applyShowBadge(channel: NotificationChannel) = channel.setShowBadge(true)

    @JvmStatic
    fun applySound(channel: NotificationChannel) =
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)

    @JvmStatic
    fun applyLights(channel: NotificationChannel) = channel.enableLights(false)

    @JvmStatic
    fun applyLightColor(channel: NotificationChannel) {
        channel.lightColor = 0
    }

    @JvmStatic
    fun applyVibrationPattern(channel: NotificationChannel) {
        channel.vibrationPattern = null
    }

    @JvmStatic
    fun applyVibration(channel: NotificationChannel) = channel.enableVibration(false)

    @JvmStatic
    fun registerChannel(manager: NotificationManager, channel: NotificationChannel?) {
        if (channel != null) manager.createNotificationChannel(channel)
    }
}
