/*
 * Stands in for expo-image's Image: an image that JavaScript holds, backed by a drawable (a
 * BitmapDrawable for a bitmap).
 */
package expo.modules.image

import android.graphics.drawable.Drawable

class Image(val drawable: Drawable)
