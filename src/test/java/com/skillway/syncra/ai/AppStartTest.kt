/*
 * Runs the app under Robolectric to check how it starts. Creating the application replaces
 * LiveKit's audio processing controller. The launcher activity shows a React root for the main
 * component, passes the call owner extra through, and drives the React host's resume and pause.
 * resumeActivity records nothing until initializeActivity runs for the same host. The shared
 * recorder appends a word to calls for each lifecycle callback, and the tests compare that list
 * with the order they expect.
 */
package com.skillway.syncra.ai

import android.app.Activity
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.livekit.reactnative.LiveKitReactNative
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ReactActivityHost
import unnamed.ReactActivityLifecycleListener
import unnamed.initializeActivity
import unnamed.resumeActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val calls = mutableListOf<String>()
    private val recorder = object : ReactActivityLifecycleListener {
        override fun onResume(activity: Activity) { calls += "resume" }
        override fun onPause(activity: Activity) { calls += "pause" }
        override fun onUserLeaveHint(activity: Activity) { calls += "leave" }
    }

    @Test
    fun applicationCreateSetsLiveKitUp() {
        val before = LiveKitReactNative.audioProcessingController
        app.onCreate()
        assertNotSame(before, LiveKitReactNative.audioProcessingController)
    }

    @Test
    fun launcherActivityShowsMainComponentAndFollowsItsLifecycle() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("syncraCallOwner", "c1")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        val activity = controller.get()
        // The recorder is added after create but before start and resume, so it sees the resume
        // that follows and nothing earlier.
        activity.host.lifecycleListeners += recorder
        controller.start().resume()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView
        assertEquals("main", root.jsModuleName)
        assertEquals("c1", root.appProperties!!.getString("syncraCallOwner"))
        val context = app.reactHost.currentReactContext
        // The activity's resume must reach the React context, which then has an active instance,
        // is host-resumed and has this activity as current.
        assertTrue(context.hasActiveReactInstance() && context.isHostResumed)
        assertSame(activity, context.currentActivity)
        // Calling userLeaving before pause puts the leave hint between resume and pause, which is
        // the order the list expects.
        controller.userLeaving().pause()
        assertEquals(listOf("resume", "leave", "pause"), calls)
        assertTrue(!context.isHostResumed)
    }

    @Test
    fun resumeWaitsForCreate() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val host = ReactActivityHost(activity, app.reactHost, null).apply { lifecycleListeners += recorder }
        // The Unconfined dispatcher runs each launch at once on this thread up to its first
        // suspension, so calls can be checked straight after each launch.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // resumeActivity suspends while the host is not yet initialized, so no resume is recorded
        // here.
        scope.launch { resumeActivity(host) }
        assertEquals(emptyList<String>(), calls)
        // initializeActivity releases the waiting resumeActivity, which records its resume before
        // this launch returns.
        scope.launch { initializeActivity(host) }
        assertEquals(listOf("resume"), calls)
    }
}
