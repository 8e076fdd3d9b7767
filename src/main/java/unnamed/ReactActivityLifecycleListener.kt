/*
 * Told of the React activity's resume, pause and user-leave (ActivityLifecycleLambda.kt).
 */
package unnamed

import android.app.Activity

interface ReactActivityLifecycleListener {
    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun onUserLeaveHint(activity: Activity)
}
