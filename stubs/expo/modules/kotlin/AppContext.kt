/*
 * Stands in for Expo's AppContext: what the module host gives each module it loads. It holds the
 * React context (as the app's compiled code reaches it, b.f(); null when there is none) and the
 * JavaScript host's listener that modules' events are delivered to.
 */
package expo.modules.kotlin

import android.content.Context
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData

class AppContext(
        reactContext: ReactContext?,
        val onEvent: (name: String, body: Map<String, Any?>?) -> Unit,
) {
        val b = Holder(reactContext)

        val reactContext: Context? get() = b.f()

        /** Loads a module as the host does: gives it this context and builds its definition. */
        fun load(module: Module): ModuleDefinitionData {
                module.appContext = this
                return module.definition()
        }

        class Holder(private val context: ReactContext?) {
                fun f(): ReactContext? = context
        }
}
