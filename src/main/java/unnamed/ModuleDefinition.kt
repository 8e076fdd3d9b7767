/*
 * The definition block of the app's Expo modules: collects the module's name, its events, its
 * async functions (with no, one or two arguments) and its OnDestroy into the data that
 * Module.definition() returns to the host.
 */
package unnamed

import expo.modules.kotlin.functions.AsyncFunctionComponent
import expo.modules.kotlin.modules.ModuleDefinitionData

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinition private constructor() {
    private var name = ""
    private val events = ArrayList<String>()
    private val functions = HashMap<String, AsyncFunctionComponent>()
    private var onDestroy: () -> Unit = {}

    fun Name(name: String) {
        this.name = name
    }

    fun Events(vararg names: String) {
        events += names
    }

    fun AsyncFunction(name: String, body: () -> Any?) = add(name) { body() }

    fun <P0> AsyncFunction(name: String, body: (P0) -> Any?) = add(name) { body(it[0] as P0) }

    fun <P0, P1> AsyncFunction(name: String, body: (P0, P1) -> Any?) =
        add(name) { body(it[0] as P0, it[1] as P1) }

    fun OnDestroy(body: () -> Unit) {
        onDestroy = body
    }

    private fun add(name: String, call: (Array<out Any?>) -> Any?) =
        AsyncFunctionComponent(call).also { functions[name] = it }

    companion object {
        operator fun invoke(block: ModuleDefinition.() -> Unit): ModuleDefinitionData {
            val definition = ModuleDefinition().apply(block)
            return ModuleDefinitionData(definition.name, definition.events, definition.functions, definition.onDestroy)
        }
    }
}
