// Stand-in for React Native's com.facebook.react.bridge.ReactContext: the Android context of a
// React instance, which knows whether that instance runs and which activity shows its views.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
  private var instanceActive = false

  /** The activity of the last resume; it stays after a pause. */
  var currentActivity: Activity? = null
    private set
  var isHostResumed = false
    private set

  /** The host calls this once the context's React instance runs. */
  fun initializeWithInstance() {
    instanceActive = true
  }

  fun hasActiveReactInstance(): Boolean = instanceActive

  fun onHostResume(activity: Activity?) {
    currentActivity = activity
    isHostResumed = true
  }

  fun onHostPause() {
    isHostResumed = false
  }
}
