/*
 * The image request of ImageTransferCoroutine: the image at uri is written, in format ("png", else
 * JPEG), to a new file beside path. convertImage writes the source to the PNG file it reads from.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import expo.modules.image.Image
import expo.modules.kotlin.types.Either
import java.io.File

enum class ImageRequestType { DEFAULT }

/**
 * Only a format of exactly "png" gives PNG output, and any other string gives JPEG. The format
 * string still becomes the file's extension. Only the parent directory of path is used, so the new
 * file lands beside it.
 */
class ImageRequest(val uri: String, val type: ImageRequestType, val format: String, val path: String)

/**
 * srcIsImage chooses which side of the Either is read, and the cast fails if it names the wrong
 * side. The result is a new PNG file in the cache directory.
 */
fun convertImage(srcIsImage: Boolean, src: Either<Bitmap, Image>, context: Context): File {
    val bitmap = if (srcIsImage) {
        val drawable = (src.value as Image).drawable
        // A drawable with no intrinsic size reports -1, and createBitmap throws on sizes below 1.
        // The coercion turns -1 x -1 into a 1 x 1 bitmap.
        Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        ).also {
            // The bounds match the bitmap, so the drawable is drawn over all of it.
            drawable.setBounds(0, 0, it.width, it.height)
            drawable.draw(Canvas(it))
        }
    } else {
        src.value as Bitmap
    }
    return writeBitmap(bitmap, Bitmap.CompressFormat.PNG, File.createTempFile("image", ".png", context.cacheDir))
}

/**
 * Returns null when the resolver gives no stream or when the stream cannot be decoded. The use
 * block closes the stream before writing.
 */
fun runImageRequest(context: Context, request: ImageRequest): File? {
    val bitmap = context.contentResolver.openInputStream(Uri.parse(request.uri))
        ?.use { BitmapFactory.decodeStream(it) } ?: return null
    val format = if (request.format == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    // A path with no parent gives a null directory, and createTempFile then uses the system temp
    // directory.
    return writeBitmap(bitmap, format, File.createTempFile("image", ".${request.format}", File(request.path).parentFile))
}

/**
 * PNG ignores the quality of 100, since it is lossless. The same file is returned after the stream
 * is closed.
 */
private fun writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, file: File) =
    file.also { it.outputStream().use { stream -> bitmap.compress(format, 100, stream) } }
