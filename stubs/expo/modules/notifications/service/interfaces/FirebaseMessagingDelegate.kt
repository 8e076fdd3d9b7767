/*
 * Stand-in for Expo's FirebaseMessagingDelegate interface: what the Firebase service hands each
 * received push to.
 */
package expo.modules.notifications.service.interfaces

import com.google.firebase.messaging.RemoteMessage

interface FirebaseMessagingDelegate {
    fun onMessageReceived(remoteMessage: RemoteMessage)
}
