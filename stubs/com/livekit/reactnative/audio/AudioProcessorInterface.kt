// Stand-in for LiveKit's AudioProcessorInterface: what the audio processing controller takes as a
// processor of captured audio.
package com.livekit.reactnative.audio

interface AudioProcessorInterface
