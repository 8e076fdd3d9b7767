/*
 * Window settings for the React activity.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.view.Window

object WindowUtil {
    fun enableWideColorGamut(window: Window) {
        window.colorMode = ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT
    }
}
