/*
 * The process's shared Krisp noise filter: LiveKit's audio processing controller takes it as its
 * capture post-processor. The filter runs only once LiveKit's server has granted the licence.
 */
package unnamed

import com.livekit.reactnative.audio.AudioProcessorInterface
import io.livekit.audio.krisp.core.KrispAudioProcessorCore

class KrispProcessor(val core: KrispAudioProcessorCore) : AudioProcessorInterface {
    fun authenticate(url: String, token: String) = core.authenticate(url, token)

    companion object {
        @Volatile
        var instance: KrispProcessor? = null
        val lock = Any()
    }
}
