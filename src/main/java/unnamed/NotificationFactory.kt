/*
 * The ongoing call's notification channel, its settings, and notification builders on that
 * channel. The call notification is silent: it only shows that a call is running.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationFactory {
    const val CHANNEL_ID = "syncra_ongoing_call"

    fun createChannel(name: String?): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)

    fun configure(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }

    fun createBuilder(context: Context): Notification.Builder = Notification.Builder(context, CHANNEL_ID)
}
