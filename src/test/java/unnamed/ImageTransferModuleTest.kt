/*
 * Robolectric tests, with native graphics, of ImageTransferModule's transfer function, which takes
 * either a Bitmap or an Expo Image plus a format name and returns the path of the file it writes.
 * The fixture is a 4x3 green bitmap with a red pixel at (0,0) and a blue one at (3,2), so decoding
 * the output shows whether the pixels survived.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.image.Image
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.types.Either
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTransferModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.GREEN)
        setPixel(0, 0, Color.RED)
        setPixel(3, 2, Color.BLUE)
    }

    /**
     * Passing null as the context exercises the path where no React context is available; the
     * result is cast to the returned file path.
     */
    private fun transfer(source: Any, format: String, context: ReactApplicationContext? = ReactApplicationContext(app)) =
        AppContext(context) { _, _ -> }.load(ImageTransferModule())
            .call("transfer", Either<Bitmap, Image>(source), format) as String

    @Test
    fun bitmapBecomesPngWithItsPixels() {
        val bytes = File(transfer(bitmap, "png")).readBytes()
        // Bytes 1 to 3 of a PNG file spell PNG, after one leading non-ASCII byte.
        assertEquals("PNG", String(bytes, 1, 3))
        val read = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(4, read.width)
        assertEquals(3, read.height)
        assertEquals(Color.RED, read.getPixel(0, 0))
        assertEquals(Color.GREEN, read.getPixel(1, 1))
        assertEquals(Color.BLUE, read.getPixel(3, 2))
    }

    @Test
    fun imageBecomesJpegAndItsIntermediateFileIsGone() {
        val file = File(transfer(Image(BitmapDrawable(app.resources, bitmap)), "jpeg"))
        val bytes = file.readBytes()
        // A JPEG file begins with the bytes FF D8.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), bytes.copyOf(2))
        assertEquals(4, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        // Only the returned file remains in the cache directory, so any intermediate file written
        // for the Image input has been deleted.
        assertEquals(listOf(file), app.cacheDir.listFiles()!!.toList())
    }

    @Test
    fun noReactContextFailsBeforeAnyWork() {
        // Without a React context, transfer throws ReactContextLost and writes nothing to the
        // cache directory.
        assertThrows(Exceptions.ReactContextLost::class.java) { transfer(bitmap, "png", null) }
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }
}
