/*
 * The inner React delegate: shows the root view of a component of the React host in the activity,
 * with the launch options, and passes the activity's lifecycle to the host.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactHost

class ReactDelegate(
    private val activity: Activity,
    private val reactHost: ReactHost,
    private val launchOptions: Bundle?,
) {
    fun loadApp(appKey: String) {
        activity.setContentView(reactHost.createRootView(activity, appKey, launchOptions))
    }

    fun onHostResume() = reactHost.onHostResume(activity)

    fun onHostPause() = reactHost.onHostPause(activity)

    fun onUserLeaveHint() = reactHost.onHostLeaveHint(activity)
}
