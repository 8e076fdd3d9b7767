/*
 * Finishes the call screen when RING_ENDED comes with its call's tag. kind is the app's number for
 * this receiver; 2 is the call screen's, the only one.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.zalbelia.pushstyle.IncomingCallActivity

class CallEndedReceiver(kind: Int, private val activity: IncomingCallActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra("tag") == activity.callTag) activity.finish()
    }
}
