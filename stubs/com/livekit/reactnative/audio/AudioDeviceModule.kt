// Stand-in for the audio device module that LiveKit records and plays through (WebRTC's
// JavaAudioDeviceModule): it keeps the input device it was asked to prefer (null: none).
package com.livekit.reactnative.audio

import android.media.AudioDeviceInfo

class AudioDeviceModule {
  var preferredInputDevice: AudioDeviceInfo? = null
}
