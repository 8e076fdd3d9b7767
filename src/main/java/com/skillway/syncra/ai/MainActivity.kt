/*
 * The launcher activity: shows the main component through its ReactActivityHost, which it drives
 * through create, resume, pause and user-leave (ActivityLifecycleLambda.kt). The functions run on
 * the main thread in the order of the calls, each up to where it waits for create.
 */
package com.skillway.syncra.ai

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ReactActivityHost
import unnamed.initializeActivity
import unnamed.leaveActivity
import unnamed.pauseActivity
import unnamed.resumeActivity

class MainActivity : Activity() {
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    lateinit var host: ReactActivityHost
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = ReactActivityHost(this, (application as MainApplication).reactHost, "main")
        scope.launch { initializeActivity(host) }
    }

    override fun onResume() {
        super.onResume()
        scope.launch { resumeActivity(host) }
    }

    override fun onPause() {
        super.onPause()
        scope.launch { pauseActivity(host) }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        scope.launch { leaveActivity(host) }
    }
}
