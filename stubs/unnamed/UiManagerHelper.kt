/*
 * Stands in for React Native's UIManagerHelper and the UI manager it gives: the views of a React
 * context's current activity, each carrying its React tag as its id.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.facebook.react.bridge.ReactContext

class UiManagerHelper private constructor(private val activity: Activity) {
    fun resolveView(tag: Int): View? = activity.findViewById(tag)

    companion object {
        fun uiManagerFor(context: ReactContext): UiManagerHelper? = context.currentActivity?.let(::UiManagerHelper)
    }
}
