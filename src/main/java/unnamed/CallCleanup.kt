/*
 * Ends an ongoing call: the service leaves the foreground and stops itself, and the call's owner
 * is cleared when it is still this call's (a newer call keeps its owner).
 */
package unnamed

import android.app.Service
import ru.zalbelia.callforeground.CallForegroundService

object CallCleanup {
    fun cleanup(service: Service, owner: String) {
        if (CallForegroundService.callOwner == owner) {
            CallForegroundService.callOwner = null
        }
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
