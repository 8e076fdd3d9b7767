package com.skillway.syncra.ai

import android.view.ViewGroup
import com.facebook.react.ReactRootView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Start runner, not a test: Robolectric creates the application from the manifest, then this
 * launches the launcher activity with the launch intent through resume and prints what it shows.
 * JUnit is only the way into Robolectric's Android environment: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
        println("application: ${app.javaClass.name}")
        println("activity: ${activity.javaClass.name}, resumed: ${activity.host.reactHost.currentReactContext.isHostResumed}")
        println("shows: ${root.javaClass.simpleName} for the main component \"${root.jsModuleName}\"")
    }
}
