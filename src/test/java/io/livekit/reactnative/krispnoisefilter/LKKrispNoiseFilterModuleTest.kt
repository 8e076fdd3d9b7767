/*
 * Checks the Krisp noise filter module under Robolectric against LiveKit's audio processing
 * controller. initKrisp resolves, and separate modules share one processor. connectKrisp installs
 * that processor as the capture post-processor and disconnectKrisp removes it. authenticate
 * reports true even though the refused licence keeps the filter off, and releaseKrisp stops a
 * later connect from installing anything. The promise appends "resolved" or the thrown error to
 * results, so each test can count how many calls resolved.
 */
package io.livekit.reactnative.krispnoisefilter

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.livekit.reactnative.LiveKitReactNative
import io.livekit.audio.krisp.core.KrispAudioProcessorCore.ErrorCode.LICENSE_REFUSED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.KrispProcessor

@RunWith(RobolectricTestRunner::class)
class LKKrispNoiseFilterModuleTest {
    private val results = mutableListOf<Any?>()
    private val promise = object : Promise {
        override fun resolve(value: Any?) { results += "resolved" }
        override fun reject(throwable: Throwable) { results += throwable }
    }
    private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    private val module = LKKrispNoiseFilterModule(context)
    private val controller get() = LiveKitReactNative.audioProcessingController

    @Before
    fun setUp() {
        // Clearing the shared KrispProcessor.instance and setting LiveKit up again keeps each test
        // from seeing the previous test's processor or controller.
        KrispProcessor.instance = null
        LiveKitReactNative.setup()
        module.initKrisp(promise)
    }

    @Test
    fun initResolvesAndModulesShareTheProcessor() {
        // A second module connects first, and the processor it installs stays installed when this
        // module connects, so both modules use the same one.
        LKKrispNoiseFilterModule(context).apply { initKrisp(promise) }.connectKrisp()
        val shared = controller.capturePostProcessor
        module.connectKrisp()
        assertEquals(listOf("resolved", "resolved"), results)
        assertNotNull(shared)
        assertSame(shared, controller.capturePostProcessor)
    }

    @Test
    fun connectInstallsAndDisconnectRemovesTheProcessor() {
        assertTrue(module.connectKrisp())
        assertSame(KrispProcessor.instance, controller.capturePostProcessor)
        assertTrue(module.disconnectKrisp())
        assertNull(controller.capturePostProcessor)
    }

    @Test
    fun authenticateIsTrueButTheRefusedLicenceKeepsTheFilterOff() {
        assertTrue(module.authenticate("https://localhost", "token"))
        // The refusal shows only in the processor's last error code, not in authenticate's result.
        assertEquals(LICENSE_REFUSED, KrispProcessor.instance!!.core.lastErrorCode)
        assertFalse(module.isKrispEnabled())
    }

    @Test
    fun releaseLeavesNoProcessorInstalled() {
        module.connectKrisp()
        // After release, a second connect must install nothing; release adds the second "resolved"
        // to results, the first coming from setUp's initKrisp.
        module.releaseKrisp(promise)
        module.connectKrisp()
        assertNull(controller.capturePostProcessor)
        assertEquals(listOf("resolved", "resolved"), results)
    }
}
