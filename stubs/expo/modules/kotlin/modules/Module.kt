/*
 * Stands in for Expo's Module: the base of a native module. The host sets its AppContext when it
 * loads it; sendEvent hands an event to the JavaScript host's listener.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
        lateinit var appContext: AppContext

        abstract fun definition(): ModuleDefinitionData

        fun sendEvent(name: String, body: Map<String, Any?>?) = appContext.onEvent(name, body)
}
