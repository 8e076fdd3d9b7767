/*
 * Supplies the host app with a single, newly created ApplicationLifecycleListener each time
 * lifecycle listeners are requested; the context argument is ignored.
 */
package io.livekit.reactnative.expo

import android.content.Context
import unnamed.ApplicationLifecycleListener
import unnamed.ApplicationLifecycleProvider

/**
 * Registers the package's application lifecycle listener with the app.
 */
class LiveKitExpoPackage : ApplicationLifecycleProvider {

    override fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> =
        listOf(ApplicationLifecycleListener())
}
