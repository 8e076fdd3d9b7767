/*
 * The application: it holds the React host and, on create, runs the application lifecycle
 * listeners of its package, LiveKitExpoPackage.
 */
package com.skillway.syncra.ai

import android.app.Application
import com.facebook.react.ReactHost
import io.livekit.reactnative.expo.LiveKitExpoPackage

class MainApplication : Application() {
    val reactHost = ReactHost(this)

    override fun onCreate() {
        super.onCreate()
        for (listener in LiveKitExpoPackage().createApplicationLifecycleListeners(this)) {
            listener.onCreate(this)
        }
    }
}
