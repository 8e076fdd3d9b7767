// Stand-in for React Native's com.facebook.react.ReactHost, the host that runs the app's
// JavaScript: it holds the React context, starts its instance when it makes the first root view
// for a component, and passes the lifecycle of the activity that shows it to the context. No
// JavaScript runs here.
package com.facebook.react

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.ReactApplicationContext

class ReactHost(context: Context) {
  val currentReactContext = ReactApplicationContext(context)

  fun createRootView(activity: Activity, moduleName: String, launchOptions: Bundle?): ReactRootView {
    currentReactContext.initializeWithInstance()
    return ReactRootView(activity, moduleName, launchOptions)
  }

  fun onHostResume(activity: Activity) = currentReactContext.onHostResume(activity)

  fun onHostPause(activity: Activity) = currentReactContext.onHostPause()

  /** The user leaves the activity: the host would tell its JavaScript side, and none runs here. */
  fun onHostLeaveHint(activity: Activity) {}
}
