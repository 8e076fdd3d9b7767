/*
 * Drives four modules in a single Robolectric run and prints each outcome instead of asserting.
 * The audio module runs first against two shadow inputs and gets a third while watching. Krisp is
 * then called directly, with a Promise that prints how it settles. The composer module follows on
 * a freshly shown EditText, and the image transfer comes last with a small red bitmap. Each loaded
 * module is destroyed before the next one is loaded.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.EditText
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.livekit.reactnative.LiveKitReactNative
import expo.modules.image.Image
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.types.Either
import io.livekit.reactnative.krispnoisefilter.LKKrispNoiseFilterModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.zalbelia.composerinput.ParagraphRecord
import ru.zalbelia.composerinput.TypingRecord

/**
 * The example that plays the JavaScript host: it loads the bridge modules with the application's
 * context, calls each function once on input it makes and prints the results and events.
 * A runner, not a test: `mvn -o test -Dtest=ExampleHost`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleHost {
    private val app = RuntimeEnvironment.getApplication()
    private val react = ReactApplicationContext(app)
    private val host = AppContext(react) { name, body -> println("  event $name: $body") }

    /**
     * load returns the loaded definition, so calls can chain straight into show or into a with
     * block.
     */
    private fun load(module: Module) = host.load(module).also { println("${it.name}, events ${it.events}") }

    private fun ModuleDefinitionData.show(function: String, vararg args: Any?) =
        println("  $function -> ${call(function, *args)}")

    @Test
    fun run() {
        // LiveKitReactNative.setup runs before the audio module is loaded, matching the order in
        // CallAudioModuleTest.
        LiveKitReactNative.setup()
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        audio.setInputDevices(listOf(inputDevice(AudioDeviceInfo.TYPE_BUILTIN_MIC, 1), inputDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET, 2)))
        with(load(CallAudioModule())) {
            show("state")
            show("watch")
            // The USB device is added while watching, so its onChange event prints and selectInput
            // then has a listed id 3.
            audio.addInputDevice(inputDevice(AudioDeviceInfo.TYPE_USB_HEADSET, 3, "USB Mic"), true)
            show("selectInput", "3")
            show("unwatch")
            destroy()
        }

        val krisp = LKKrispNoiseFilterModule(react)
        // Only resolve and reject are overridden, so the output shows which of the two each Krisp
        // call uses.
        val promise = object : Promise {
            override fun resolve(value: Any?) = println("  resolved $value")
            override fun reject(throwable: Throwable) = println("  rejected $throwable")
        }
        println(krisp.getName())
        krisp.initKrisp(promise)
        println("  authenticate -> ${krisp.authenticate("http://localhost:8080/krisp", "token")}")
        println("  isKrispEnabled -> ${krisp.isKrispEnabled()}")
        println("  connectKrisp -> ${krisp.connectKrisp()}, disconnectKrisp -> ${krisp.disconnectKrisp()}")
        krisp.releaseKrisp(promise)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(activity).apply { id = 7; setText("Hello\nworld") }
        activity.setContentView(edit)
        // The host is resumed with the activity that already shows the EditText, following the
        // setup in ComposerInputModuleTest.
        react.onHostResume(activity)
        with(load(ComposerInputModule())) {
            // The first paragraph covers "Hello\n" (6 characters) with exit 1, the second covers
            // "world" from 6.
            show("setParagraphs", 7, listOf(ParagraphRecord().apply { length = 6; exit = 1 }, ParagraphRecord().apply { location = 6; length = 5 }))
            show("setTypingStyle", 7, TypingRecord().apply { fontSize = 18.0 })
            // Index 2 lies inside the first paragraph, which has exit set, so the printed text and
            // events show how the module treats this Return.
            edit.text.insert(2, "\n")
            println("  text: ${edit.text}")
            destroy()
        }

        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The Bitmap is wrapped as the first alternative of the Either, and show prints the file
        // path that transfer returns.
        load(ImageTransferModule()).show("transfer", Either<Bitmap, Image>(bitmap), "png")
    }
}
