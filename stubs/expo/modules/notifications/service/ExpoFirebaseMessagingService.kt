/*
 * Stand-in for Expo's Firebase messaging service (Firebase's delivery host): a service that hands
 * each received push to its delegate.
 */
package expo.modules.notifications.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.firebase.messaging.RemoteMessage
import expo.modules.notifications.service.interfaces.FirebaseMessagingDelegate

abstract class ExpoFirebaseMessagingService : Service() {
    abstract val firebaseMessagingDelegate: FirebaseMessagingDelegate

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        firebaseMessagingDelegate.onMessageReceived(remoteMessage)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
