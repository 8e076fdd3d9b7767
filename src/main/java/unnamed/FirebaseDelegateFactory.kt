/*
 * Makes the delegate the messaging service hands each push to. The delegate turns the push into
 * an Expo notification whose request identifier is the push's "tag", else its message id, so that
 * the pushes of one chat share it. A push for the "calls" channel is a ring; any other push is a
 * message card.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import expo.modules.notifications.notifications.model.Notification
import expo.modules.notifications.notifications.model.NotificationRequest
import expo.modules.notifications.service.interfaces.FirebaseMessagingDelegate

object FirebaseDelegateFactory {
    fun create(context: Context): FirebaseMessagingDelegate = object : FirebaseMessagingDelegate {
        override fun onMessageReceived(remoteMessage: RemoteMessage) {
            val data = remoteMessage.data
            val notification = Notification(NotificationRequest(data["tag"] ?: remoteMessage.messageId))
            if (data["channelId"] == "calls") {
                IncomingCallNotifier(context).showCallNotification(notification, remoteMessage)
            } else {
                MessageNotifier(context).postMessage(notification, remoteMessage)
            }
        }
    }
}
