// Stand-in for LiveKit's React Native SDK entry point (com.livekit.reactnative.LiveKitReactNative):
// the app's start sets it up, which makes its audio device module and its audio processing
// controller.
package com.livekit.reactnative

import com.livekit.reactnative.audio.AudioDeviceModule
import com.livekit.reactnative.audio.AudioProcessingController

object LiveKitReactNative {
  lateinit var audioDeviceModule: AudioDeviceModule
    private set
  lateinit var audioProcessingController: AudioProcessingController
    private set

  fun setup() {
    audioDeviceModule = AudioDeviceModule()
    audioProcessingController = AudioProcessingController()
  }
}
