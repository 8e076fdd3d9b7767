/*
 * Turns a Bitmap or Image source into a file on the IO dispatcher, then passes that file's URI,
 * the requested format and its path to ImageRequest. The result goes through runImageRequest,
 * also on IO, and the resulting file is returned. The intermediate file is deleted afterwards only
 * when the source was an Image.
 */
package unnamed

import android.graphics.Bitmap
import expo.modules.image.Image
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.types.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImageTransferCoroutine(private val module: ImageTransferModule) {
    /**
     * The arguments are positional: index 0 is the source and index 1 is the format string. Any
     * other types fail with a ClassCastException.
     */
    suspend operator fun invoke(arguments: Array<out Any?>): File? {
        @Suppress("UNCHECKED_CAST")
        val src = arguments[0] as Either<Bitmap, Image>
        val format = arguments[1] as String
        // Fails before any conversion work if the React context is gone.
        val context = module.appContext.reactContext ?: throw Exceptions.ReactContextLost()
        val srcIsImage = src.`is`(Image::class)
        var convertedImageFile: File? = null
        try {
            convertedImageFile = withContext(Dispatchers.IO) {
                convertImage(srcIsImage, src, context)
            }
            val request = ImageRequest(
                convertedImageFile.toURI().toString(),
                ImageRequestType.DEFAULT,
                format,
                convertedImageFile.absolutePath,
            )

            return withContext(Dispatchers.IO) {
                runImageRequest(context, request)
            }
        } finally {
            // The converted file is only temporary when the source is an Image
            if (srcIsImage) {
                // This runs even when the request throws. If convertImage itself threw, the
                // variable is still null and nothing is deleted.
                convertedImageFile?.delete()
            }
        }
    }
}
