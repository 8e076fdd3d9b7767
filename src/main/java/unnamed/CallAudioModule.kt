/*
 * Tracks which microphone and output route a call is using and lets the JavaScript side pick the
 * microphone. Audio-manager callbacks for device changes, recording configuration changes and
 * communication device changes update a cached input id and, while watching, push a full state
 * snapshot as "onChange". Selection goes through reflection into LiveKit's audio device module,
 * and a preferred id is kept so it can be reapplied when devices come and go. "watch" must run
 * before any event is sent, and "unwatch" unregisters everything, drops the cached input and
 * clears the LiveKit preference.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.livekit.reactnative.LiveKitReactNative
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import unnamed.ModuleDefinition
import java.util.concurrent.Executor

@Suppress("SameParameterValue")
class CallAudioModule : Module() {
    /**
     * Gates event emission and keeps the callbacks from being registered twice; only startWatching
     * and stopWatching change it.
     */
    private var watching = false

    /** Persists across disconnections; cleared only on explicit call (selectInput(null)). */
    private var preferredInputId: Int? = null
    /** Currently applied input device ID; null means not yet resolved. */
    private var selectedInputId: Int? = null

    /**
     * Picks the voice-communication recording, or else any active recording, and maps its device
     * onto the listed inputs. Any built-in mic maps to the single built-in entry that
     * listInputDevices puts first. Other devices match by id, then by type name, so a Bluetooth
     * SCO recording whose id is not listed resolves to the first listed "bluetooth" input. Listed
     * devices never have a null type name, so an unsupported recording device matches nothing and
     * is ignored.
     */
    private val recordingCallback = RecordingCallback { configs ->
        val am = getAudioManager() ?: return@RecordingCallback
        val config = configs.firstOrNull { it.clientAudioSource == MediaRecorder.AudioSource.VOICE_COMMUNICATION }
            ?: configs.firstOrNull()
        val audioDevice = config?.audioDevice ?: return@RecordingCallback
        val match = if (audioDevice.type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            listInputDevices(am).firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
        } else {
            listInputDevices(am).firstOrNull { it.id == audioDevice.id }
                ?: listInputDevices(am).firstOrNull { deviceTypeName(it.type) == deviceTypeName(audioDevice.type) }
        } ?: return@RecordingCallback
        // Emits only on a real change, so repeated config callbacks for the same device send no
        // duplicate events.
        if (match.id != selectedInputId) {
            selectedInputId = match.id
            emitChangeIfWatching()
        }
    }

    /**
     * Both added and removed device lists are ignored, and every change triggers the same refresh.
     */
    private val deviceCallback = DeviceCallback { _, _ ->
        val am = getAudioManager()
        // Clear the cached selection if the device disappeared
        if (am != null && selectedInputId != null && listInputDevices(am).none { it.id == selectedInputId }) {
            selectedInputId = null
        }
        // Routing is touched only when the caller chose a device; without a preference, device
        // changes only refresh the state.
        if (preferredInputId != null) reapplyPreferredInput()
        emitChangeIfWatching()
    }

    /**
     * Set only on API 31 and later; kept so stopWatching can remove the same instance.
     */
    private var communicationDeviceListener: CommunicationDeviceListener? = null

    /** The audio manager the callbacks were registered with, so stopWatching still reaches it. */
    private var watchedAudioManager: AudioManager? = null

    /**
     * Returns null once the React context is gone, and every caller then skips its audio work.
     */
    private fun getAudioManager(): AudioManager? {
        val context = appContext.reactContext
        return context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    // region ModuleDefinition

    override fun definition() = ModuleDefinition {
        Name("SyncraCallAudio")
        Events("onChange")

        // watching is set before the audio manager lookup, so a second call returns at once even
        // if the first one registered nothing.
        val startWatching: () -> Unit = startWatching@{
            if (!watching) {
                watching = true
                val am = getAudioManager() ?: return@startWatching
                watchedAudioManager = am
                am.registerAudioDeviceCallback(deviceCallback, null)
                am.registerAudioRecordingCallback(recordingCallback, null)

                // The communication-device listener API exists only from Android 12 (S).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val listener = CommunicationDeviceListener { emitChangeIfWatching() }
                    // The executor posts the listener to the main thread, where the other
                    // callbacks run and the cached ids are written.
                    am.addOnCommunicationDeviceChangedListener(Executor { Handler(Looper.getMainLooper()).post(it) }, listener)
                    communicationDeviceListener = listener
                }

                // Sends an initial snapshot so the caller has state without waiting for a device
                // change.
                emitChangeIfWatching()
            }
        }
        val stopWatching: () -> Unit = {
            if (watching) {
                // Cleared first so nothing emits during teardown.
                watching = false
                val am = watchedAudioManager ?: getAudioManager()
                watchedAudioManager = null
                if (am != null) {
                    am.unregisterAudioDeviceCallback(deviceCallback)
                    am.unregisterAudioRecordingCallback(recordingCallback)
                    selectedInputId = null
                    // Passing null clears LiveKit's preferred input. preferredInputId survives, so
                    // it still ranks in buildState and is reapplied on the first device change
                    // after watching resumes.
                    applyPreferredInput(null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        communicationDeviceListener?.let { am.removeOnCommunicationDeviceChangedListener(it) }
                    }
                    communicationDeviceListener = null
                }
            }
        }

        // Besides returning the snapshot, buildState may update selectedInputId from the active
        // recording. Like the callbacks, it runs on the main queue, where the cached ids are
        // written.
        AsyncFunction("state") { buildState() }.runOnQueue(Queues.MAIN)

        // deviceId is the string id from a state snapshot. It returns true only if the reflective
        // LiveKit call succeeded. For example, "abc" or an id that is not listed returns false and
        // leaves all state untouched.
        AsyncFunction("selectInput") { deviceId: String? ->
            val am = getAudioManager() ?: return@AsyncFunction false
            if (deviceId == null) {
                preferredInputId = null
                selectedInputId = null
                // With the preference cleared, reapplyPreferredInput applies the wired or USB
                // fallback, or null when neither is present.
                val r = if (watching) reapplyPreferredInput() else applyPreferredInput(null)
                emitChangeIfWatching()
                r
            } else {
                val id = deviceId.toIntOrNull() ?: return@AsyncFunction false
                val device = listInputDevices(am).find { it.id == id }
                val ok = device != null && applyPreferredInput(device)
                // State changes only after LiveKit accepted the device, so a failed call keeps the
                // previous preference.
                if (ok) {
                    preferredInputId = id
                    selectedInputId = id
                    emitChangeIfWatching()
                }
                ok
            }
        }.runOnQueue(Queues.MAIN)

        // Registration and the watching flag are changed on the main queue.
        AsyncFunction("watch") {
            startWatching()
        }.runOnQueue(Queues.MAIN)

        AsyncFunction("unwatch") {
            stopWatching()
        }.runOnQueue(Queues.MAIN)

        // Ensures the callbacks are unregistered when the module is torn down.
        OnDestroy { stopWatching() }
    }

    // endregion

    // region Helpers

    private fun emitChangeIfWatching() {
        if (watching) {
            // Every event carries the whole snapshot, not a diff.
            sendEvent("onChange", buildState())
        }
    }

    /** Applies the preferred input device, or a wired/USB fallback when it is not available. */
    private fun reapplyPreferredInput(): Boolean {
        // If a preferred USB mic is unplugged while a wired headset is present, the wired mic is
        // applied but preferredInputId keeps the USB id, so plugging it back in restores it. With
        // neither available, null clears the LiveKit preference.
        val am = getAudioManager() ?: return false
        val devices = listInputDevices(am)
        val preferred = preferredInputId?.let { id -> devices.find { it.id == id } }
        val fallback = preferred ?: findFallbackDevice(devices)
        return applyPreferredInput(fallback)
    }

    private fun buildState(): Map<String, Any?> {
        // Keeps the same keys as the full snapshot so callers need no special case.
        val am = getAudioManager() ?: return mapOf(
            "inputs" to emptyList<Any>(),
            "inputId" to null,
            "output" to null,
        )

        // === Output detection ===
        val (kind, name) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A null communication device falls through to the legacy flags, checked in the order
            // Bluetooth SCO, wired, speaker, then earpiece.
            val device = am.communicationDevice
            if (device != null) {
                val k = when (device.type) {
                    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                    AudioDeviceInfo.TYPE_HEARING_AID,
                    AudioDeviceInfo.TYPE_BLE_HEADSET,
                    AudioDeviceInfo.TYPE_BLE_SPEAKER -> "bluetooth"

                    AudioDeviceInfo.TYPE_WIRED_HEADSET,
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "wired"

                    AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "speaker"
                    AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "earpiece"
                    AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_USB_DEVICE -> "usb"
                    else -> "other"
                }
                // Only external routes get a product name; the built-in speaker and earpiece
                // always report "".
                val n = if (k != "earpiece" && k != "speaker") (device.productName?.toString() ?: "") else ""
                k to n
            } else if (am.isBluetoothScoOn) {
                "bluetooth" to ""
            } else if (am.isWiredHeadsetOn) {
                "wired" to ""
            } else if (am.isSpeakerphoneOn) {
                "speaker" to ""
            } else {
                "earpiece" to ""
            }
        } else {
            // Before S only the legacy flags exist, checked in the same order.
            if (am.isBluetoothScoOn) "bluetooth" to ""
            else if (am.isWiredHeadsetOn) "wired" to ""
            else if (am.isSpeakerphoneOn) "speaker" to ""
            else "earpiece" to ""
        }

        // === Input listing + state computation ===
        val inputs = listInputDevices(am)
        // A preference counts only while its device is still listed.
        val preferredId = preferredInputId?.takeIf { id -> inputs.any { it.id == id } }

        // Effective input: the device actually recording, else the cached one, else a resolved default
        val effectiveId: Int? = run {
            // First: the device of the active voice-communication recording (or any active recording)
            val configs = am.activeRecordingConfigurations
            val config = configs.firstOrNull {
                it.clientAudioSource == MediaRecorder.AudioSource.VOICE_COMMUNICATION
            } ?: configs.firstOrNull()
            val detected = config?.audioDevice?.let { audioDevice ->
                val matched = if (audioDevice.type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                    inputs.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
                } else {
                    inputs.firstOrNull { it.id == audioDevice.id }
                        ?: inputs.firstOrNull {
                            deviceTypeName(it.type) != null &&
                                deviceTypeName(it.type) == deviceTypeName(audioDevice.type)
                        }
                }
                // Caches the detected id so later snapshots and the recording callback compare
                // against it. No event is sent from here.
                matched?.id?.also { selectedInputId = it }
            }
            if (detected != null) return@run detected
            // Fallback: cached value
            val cached = selectedInputId?.takeIf { id -> inputs.any { it.id == id } }
            // The cached id is used only if its device is still listed.
            if (cached != null) return@run cached
            // Final: compute from inputId semantics or output kind
            when {
                preferredId != null -> preferredId
                // listInputDevices puts a built-in mic first, so a lone entry is usually the phone
                // mic.
                inputs.size == 1 -> inputs[0].id
                else -> {
                    // With no wired or USB input, a Bluetooth output selects a Bluetooth mic, else
                    // the built-in mic. For example, speaker output with inputs [mic 1, SCO 4]
                    // gives 1, Bluetooth output gives 4, and an empty list gives null.
                    findFallbackDevice(inputs)?.id ?: run {
                        val builtIn = inputs.find { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
                        val bluetooth = if (kind == "bluetooth") {
                            inputs.find { deviceTypeName(it.type) == "bluetooth" }
                        } else null
                        (bluetooth ?: builtIn)?.id
                    }
                }
            }
        }

        return mapOf(
            "inputs" to inputs.map { d ->
                val inputKind = deviceTypeName(d.type)
                // Only Bluetooth and USB inputs carry a product name, and ids are sent as strings.
                val inputName = if (inputKind == "bluetooth" || inputKind == "usb") (d.productName?.toString() ?: "") else ""
                mapOf("id" to d.id.toString(), "kind" to inputKind, "name" to inputName)
            },
            "inputId" to effectiveId?.toString(),
            "output" to mapOf(
                "kind" to kind,
                "name" to name,
            ),
        )
    }
}

// endregion

// region Utility classes

private class RecordingCallback(
    private val onRecordingChanged: (List<AudioRecordingConfiguration>) -> Unit,
) : AudioManager.AudioRecordingCallback() {
    override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>) {
        onRecordingChanged(configs)
    }
}

/**
 * Folds both callbacks into one lambda, passing an empty array for the side that did not change.
 */
private class DeviceCallback(
    private val onDeviceChanged: (addedDevices: Array<out AudioDeviceInfo>, removedDevices: Array<out AudioDeviceInfo>) -> Unit,
) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        onDeviceChanged(addedDevices, emptyArray<AudioDeviceInfo>())
    }
    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        onDeviceChanged(emptyArray<AudioDeviceInfo>(), removedDevices)
    }
}

/**
 * Adapts the Android listener interface to a lambda.
 */
private class CommunicationDeviceListener(
    private val onDeviceChanged: (device: AudioDeviceInfo?) -> Unit,
) : AudioManager.OnCommunicationDeviceChangedListener {
    override fun onCommunicationDeviceChanged(device: AudioDeviceInfo?) {
        onDeviceChanged(device)
    }
}

// endregion

// region Module-level companion utilities

/** Uses reflection to call setPreferredInputDevice on LiveKit's AudioDeviceModule.
 *  Returns false if the call fails. */
private fun applyPreferredInput(device: AudioDeviceInfo?): Boolean {
    // Catches any Throwable, so a missing class or method, an uninitialised module or an exception
    // inside the call all yield false. A null device is passed through to clear the preference.
    return try {
        val rn = LiveKitReactNative::class.java
        val module = rn.getField("INSTANCE").get(null)
        val adm = rn.getMethod("getAudioDeviceModule").invoke(module)
        adm.javaClass.getMethod("setPreferredInputDevice", AudioDeviceInfo::class.java).invoke(adm, device)
        true
    } catch (_: Throwable) {
        false
    }
}

/** Returns the human-readable type name for an AudioDeviceInfo, or null for unsupported types. */
private fun deviceTypeName(type: Int): String? = when (type) {
    // Types not mapped here are left out of the input list entirely.
    AudioDeviceInfo.TYPE_WIRED_HEADSET -> "wired"
    AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_USB_DEVICE -> "usb"
    AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "bluetooth"
    AudioDeviceInfo.TYPE_BUILTIN_MIC -> "phone"
    AudioDeviceInfo.TYPE_BLE_HEADSET -> "bluetooth"
    else -> null
}

/** Lists supported input devices, with the built-in mic first. */
private fun listInputDevices(am: AudioManager): List<AudioDeviceInfo> {
    // Keeps only the first built-in mic and puts it first. For example, [SCO 5, mic 1, mic 2, USB
    // 9] becomes [mic 1, SCO 5, USB 9].
    val all = am.getDevices(AudioManager.GET_DEVICES_INPUTS)
    val supported = all.filter { deviceTypeName(it.type) != null }
    val builtIn = supported.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
    val canonical = listOfNotNull(builtIn)
    return canonical + supported.filter { it.type != AudioDeviceInfo.TYPE_BUILTIN_MIC }
}

/** Finds a priority-ordered fallback device: wired → USB. */
private fun findFallbackDevice(inputs: List<AudioDeviceInfo>): AudioDeviceInfo? {
    // Wired comes before USB, and Bluetooth is never a fallback.
    return inputs.find { deviceTypeName(it.type) == "wired" }
        ?: inputs.find { deviceTypeName(it.type) == "usb" }
}
