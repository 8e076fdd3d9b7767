/*
 * Drives a React activity host through create, resume, pause and user-leave. initializeActivity
 * refreshes the host's state, signals createdSignal, installs a new delegate, and loads the main
 * component when one is named. The other three call createdSignal.await() first and then notify the
 * lifecycle listeners and the activity delegate.
 */
package unnamed

import android.os.Build

internal suspend fun initializeActivity(
    host: ReactActivityHost,
) {
    host.refreshState()
    host.createdSignal.complete(Unit)

    // Wide colour gamut needs API level 26, so older devices skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && host.isWideColorGamutEnabled()) {
        WindowUtil.enableWideColorGamut(host.activity.window)
    }

    val launchOptions = host.composeLaunchOptions()
    val delegate = ReactDelegate(host.plainActivity, host.reactHost, launchOptions)
    // The wrapped delegate only exposes its inner React delegate through reflection
    ReactActivityDelegate::class.java.getDeclaredField("e").also { field ->
        field.isAccessible = true
        // Every later call through host.activityDelegate uses this newly built delegate.
        field.set(host.activityDelegate, delegate)
    }
    // With no main component name, nothing is loaded, but the new delegate stays installed.
    if (host.activityDelegate.mainComponentName == null) return

    host.detectUseCaseForProduct()
    host.loadApp(host.activityDelegate.mainComponentName, false)
}

internal suspend fun resumeActivity(
    host: ReactActivityHost,
) {
    host.createdSignal.await()
    // On resume the delegate is notified before the listeners; pause and leave notify the
    // listeners first.
    host.activityDelegate.onResume()
    for (listener in host.lifecycleListeners) {
        listener.onResume(host.activity)
    }
}

internal suspend fun pauseActivity(
    host: ReactActivityHost,
) {
    host.createdSignal.await()
    for (listener in host.lifecycleListeners) {
        listener.onPause(host.activity)
    }
    // State is refreshed after the listeners run and before the delegate's own onPause.
    host.refreshState()
    host.activityDelegate.onPause()
}

internal suspend fun leaveActivity(
    host: ReactActivityHost,
) {
    host.createdSignal.await()
    for (listener in host.lifecycleListeners) {
        listener.onUserLeaveHint(host.activity)
    }
    host.activityDelegate.onUserLeaveHint()
}
