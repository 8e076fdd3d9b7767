/*
 * Puts a service in the foreground with its notification and foreground service types
 * (API level 29 and up), under the ongoing call's notification id.
 */
package unnamed

import android.app.Notification
import android.app.Service

object ForegroundStarter {
    fun startForegroundTyped(service: Service, notification: Notification, type: Int) {
        service.startForeground(5462339, notification, type)
    }
}
