// Stand-in for Krisp's noise-suppression core (io.livekit.audio.krisp.core): one per process.
// Suppression runs only under a licence that LiveKit's server grants on authenticate; that server
// is not here and its stand-in refuses every request, so the filter never turns on.
package io.livekit.audio.krisp.core

import android.content.Context

class KrispAudioProcessorCore private constructor() {
  enum class ErrorCode { NONE, NOT_INITIALIZED, LICENSE_REFUSED }

  private var initialized = false

  var lastErrorCode = ErrorCode.NONE
    private set

  /** No licence is ever granted here. */
  val isEnabled: Boolean
    get() = false

  fun init(): Boolean {
    initialized = true
    lastErrorCode = ErrorCode.NONE
    return true
  }

  /** Asks LiveKit's licence server at url with token; the stand-in refuses. */
  fun authenticate(url: String, token: String) {
    lastErrorCode = if (initialized) ErrorCode.LICENSE_REFUSED else ErrorCode.NOT_INITIALIZED
  }

  fun releaseResources() {
    initialized = false
  }

  companion object {
    private val instance by lazy { KrispAudioProcessorCore() }

    @JvmStatic
    fun getInstance(context: Context): KrispAudioProcessorCore = instance
  }
}
