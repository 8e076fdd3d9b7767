/*
 * The launcher activity's React side, driven by the four functions of ActivityLifecycleLambda.kt:
 * the activity, the React host, the delegate with the main component, the listeners of the
 * activity's lifecycle and the created signal that resume, pause and leave wait for. Its state is
 * the activity's intent, whose extras are the launch options.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactHost
import kotlinx.coroutines.CompletableDeferred

class ReactActivityHost(val activity: Activity, val reactHost: ReactHost, mainComponentName: String?) {
    val plainActivity: Activity
        get() = activity
    val createdSignal = CompletableDeferred<Unit>()
    val activityDelegate = ReactActivityDelegate(mainComponentName)
    val lifecycleListeners = mutableListOf<ReactActivityLifecycleListener>()
    private var intent: Intent? = null

    fun refreshState() {
        intent = activity.intent
    }

    fun isWideColorGamutEnabled(): Boolean = activity.resources.configuration.isScreenWideColorGamut

    fun composeLaunchOptions(): Bundle? = intent?.extras

    /** The host has one use case on every device, so there is nothing to detect. */
    fun detectUseCaseForProduct() {}

    /** Loading is never delayed here, so delayLoad changes nothing. */
    fun loadApp(appKey: String, delayLoad: Boolean) = activityDelegate.loadApp(appKey)
}
