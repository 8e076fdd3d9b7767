/*
 * Sets LiveKit up when the application is created, so that its audio processing controller and
 * its audio device module are there for the modules that use them.
 */
package unnamed

import android.app.Application
import com.livekit.reactnative.LiveKitReactNative

class ApplicationLifecycleListener {
    fun onCreate(application: Application) {
        LiveKitReactNative.setup()
    }
}
