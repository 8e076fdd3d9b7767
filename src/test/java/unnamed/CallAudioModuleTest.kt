/*
 * Robolectric tests of CallAudioModule loaded through an Expo AppContext that records each sent
 * event as a name and body pair. The shadow AudioManager is given three inputs before
 * LiveKitReactNative.setup runs. The tests then read back the module's state map, the preferred
 * input on LiveKit's audio device module and the onChange events sent while watching.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.facebook.react.bridge.ReactApplicationContext
import com.livekit.reactnative.LiveKitReactNative
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallAudioModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    /**
     * mic and usb are kept as fields so the tests can compare, remove and re-add these exact
     * device objects.
     */
    private val mic = inputDevice(AudioDeviceInfo.TYPE_BUILTIN_MIC, 1)
    private val usb = inputDevice(AudioDeviceInfo.TYPE_USB_HEADSET, 3, "USB Mic")
    private val events = ArrayList<Pair<String, Map<String, Any?>?>>()
    private val module = AppContext(ReactApplicationContext(app)) { name, body -> events += name to body }
        .load(CallAudioModule())

    init {
        // The devices are given as wired, usb, mic, but state lists them as mic, wired, usb, so
        // the built-in mic is moved to the front.
        audio.setInputDevices(listOf(inputDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET, 2), usb, mic))
        LiveKitReactNative.setup()
    }

    /**
     * The expected state holds the three inputs with id, kind and name, the chosen inputId and an
     * earpiece output; only inputId differs between tests.
     */
    private fun state(inputId: String) = mapOf(
        "inputs" to listOf(
            mapOf("id" to "1", "kind" to "phone", "name" to ""),
            mapOf("id" to "2", "kind" to "wired", "name" to ""),
            mapOf("id" to "3", "kind" to "usb", "name" to "USB Mic"),
        ),
        "inputId" to inputId,
        "output" to mapOf("kind" to "earpiece", "name" to ""),
    )

    @Test
    fun stateListsTheMicFirstWithTheEffectiveInput() {
        // With nothing selected, the effective input is the wired headset, id 2.
        assertEquals(state("2"), module.call("state"))
    }

    @Test
    fun selectInputAppliesAListedIdAndRejectsOthers() {
        assertEquals(true, module.call("selectInput", "3"))
        assertSame(usb, LiveKitReactNative.audioDeviceModule.preferredInputDevice)
        // An id that is not listed returns false and leaves the USB preference in place.
        assertEquals(false, module.call("selectInput", "abc"))
        assertSame(usb, LiveKitReactNative.audioDeviceModule.preferredInputDevice)
        assertEquals(state("3"), module.call("state"))
    }

    @Test
    fun watchSendsChangesUntilUnwatch() {
        module.call("selectInput", "3")
        // watch sends the current state as its first onChange event.
        module.call("watch")
        assertEquals("onChange" to state("3"), events.first())
        val sent = events.size
        // Removing the USB device while watching sends exactly one more onChange.
        audio.removeInputDevice(usb, true)
        assertEquals(sent + 1, events.size)
        assertEquals("onChange", events.last().first)
        module.call("unwatch")
        // unwatch also clears the preferred input device.
        assertNull(LiveKitReactNative.audioDeviceModule.preferredInputDevice)
        audio.addInputDevice(usb, true)
        // After unwatch, adding a device sends nothing, so the event count is unchanged.
        assertEquals(sent + 1, events.size)
    }
}
