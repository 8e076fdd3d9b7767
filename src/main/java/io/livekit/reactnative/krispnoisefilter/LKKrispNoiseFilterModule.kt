/*
 * Exposes a shared Krisp noise processor to JavaScript as a React Native module. initKrisp gets or
 * creates the process-wide KrispProcessor, and stores it in this module only if its core
 * initialises. connectKrisp and disconnectKrisp attach or detach the stored processor as the
 * capture post-processor. releaseKrisp detaches it, frees its resources and forgets it. Calls made
 * before a successful initKrisp act on null: connectKrisp then installs no processor.
 */
package io.livekit.reactnative.krispnoisefilter

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.livekit.reactnative.LiveKitReactNative
import io.livekit.audio.krisp.core.KrispAudioProcessorCore
import unnamed.KrispProcessor

class LKKrispNoiseFilterModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Set only after the core initialises and cleared by releaseKrisp; the synchronous methods
     * read it to decide whether they do anything.
     */
    private var krispAudioProcessor: KrispProcessor? = null

    override fun getName(): String = NAME

    @ReactMethod
    fun initKrisp(promise: Promise) {
        // Shared processor instance, created once under the lock.
        val krispAudioProcessor = KrispProcessor.instance ?: synchronized(KrispProcessor.lock) {
            // Checked again after taking the lock, because another thread may have created the
            // instance while this one was waiting.
            KrispProcessor.instance ?: run {
                val core = KrispAudioProcessorCore.getInstance(reactApplicationContext)
                KrispProcessor(core).also {
                    KrispProcessor.instance = it
                }
            }
        }
        // On failure the shared instance stays registered but this module keeps its previous
        // processor; the message carries the ordinal of the last error code.
        if (krispAudioProcessor.core.init()) {
            this.krispAudioProcessor = krispAudioProcessor
            promise.resolve(null)
        } else {
            val error = Exception("KrispAudioProcessor.init() failed. result: ${krispAudioProcessor.core.lastErrorCode.ordinal}")
            Log.e("KrispNC", "Error initializing Krisp", error)
            promise.reject(error)
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun isKrispEnabled(): Boolean {
        return krispAudioProcessor?.core?.isEnabled ?: false
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun authenticate(url: String, token: String): Boolean {
        krispAudioProcessor?.authenticate(url, token)
        // Always reports true, whether or not there is a processor to authenticate.
        return true
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun connectKrisp(): Boolean {
        LiveKitReactNative.audioProcessingController.capturePostProcessor = this.krispAudioProcessor
        return true
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun disconnectKrisp(): Boolean {
        LiveKitReactNative.audioProcessingController.capturePostProcessor = null
        return true
    }

    @ReactMethod
    fun releaseKrisp(promise: Promise) {
        disconnectKrisp()
        krispAudioProcessor?.core?.releaseResources()
        krispAudioProcessor = null
        promise.resolve(null)
    }

    companion object {
        const val NAME = "LKKrispNoiseFilterModule"
    }
}
