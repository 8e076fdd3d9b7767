/*
 * Lets an activity show over the lock screen and turn the screen on (Android 8.1 and later).
 */
package unnamed

import android.app.Activity

object ActivityWindowCompat {
    fun showOverLockscreen(activity: Activity) = activity.setShowWhenLocked(true)

    fun turnScreenOn(activity: Activity) = activity.setTurnScreenOn(true)
}
