// Stand-in for LiveKit's audio processing controller: holds the processor that captured audio
// passes through after WebRTC's own processing (null: none).
package com.livekit.reactnative.audio

class AudioProcessingController {
  var capturePostProcessor: AudioProcessorInterface? = null
}
