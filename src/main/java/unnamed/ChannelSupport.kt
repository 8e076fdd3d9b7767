/*
 * Notification channel checks: channels need API level 26, and the system refuses a channel
 * without a name.
 */
package unnamed

import android.app.NotificationChannel
import android.os.Build
import android.text.TextUtils

object ChannelSupport {
    fun requireSupport() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API level 26" }
    }

    fun validate(channel: NotificationChannel) {
        require(!TextUtils.isEmpty(channel.name)) { "Notification channel ${channel.id} has no name" }
    }
}
