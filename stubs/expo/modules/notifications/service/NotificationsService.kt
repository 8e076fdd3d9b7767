/*
 * Stand-in for Expo's NotificationsService (the host that answers a card's tap and dismissal):
 * makes the intents a card sends. A response opens the app with the action id and the request; a
 * grouped dismissal is a broadcast to the app with the request.
 */
package expo.modules.notifications.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import expo.modules.notifications.notifications.model.Notification
import expo.modules.notifications.notifications.model.NotificationAction

class NotificationsService {
    companion object {
        const val EXTRA_ACTION = "expo.modules.notifications.action"
        const val EXTRA_REQUEST = "expo.modules.notifications.request"
        private const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        fun createNotificationResponseIntent(
            context: Context,
            notification: Notification,
            action: NotificationAction
        ): PendingIntent {
            val request = notification.notificationRequest
            val intent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_ACTION, action.identifier)
                .putExtra(EXTRA_REQUEST, request)
            // The request code tells apart the actions of one request.
            return PendingIntent.getActivity(context, (request.identifier + action.identifier).hashCode(), intent, FLAGS)
        }

        fun createGroupedNotificationDeletedIntent(context: Context, notification: Notification): PendingIntent {
            val request = notification.notificationRequest
            val intent = Intent("expo.modules.notifications.NOTIFICATION_DELETED")
                .setPackage(context.packageName)
                .putExtra(EXTRA_REQUEST, request)
            return PendingIntent.getBroadcast(context, request.identifier.hashCode(), intent, FLAGS)
        }
    }
}
