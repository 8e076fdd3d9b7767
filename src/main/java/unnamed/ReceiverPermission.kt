/*
 * Before Android 13 a receiver is kept to this app's own broadcasts by a permission that only
 * apps with the app's signature hold (declared in the manifest); this gives its name.
 */
package unnamed

import android.content.Context

object ReceiverPermission {
    fun of(context: Context): String = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
}
