/*
 * The Expo module that turns an image (a Bitmap or an Expo Image) into a file of the requested
 * format; its async function runs ImageTransferCoroutine and returns the file's path.
 */
package unnamed

import android.graphics.Bitmap
import expo.modules.image.Image
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.types.Either
import kotlinx.coroutines.runBlocking

class ImageTransferModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("SyncraImageTransfer")

        AsyncFunction("transfer") { source: Either<Bitmap, Image>, format: String ->
            runBlocking { ImageTransferCoroutine(this@ImageTransferModule)(arrayOf(source, format)) }?.path
        }
    }
}
