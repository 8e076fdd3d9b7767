/*
 * Stands in for Expo's module definition data: what Module.definition() gives the host. The host
 * calls an async function by name (its result is returned, its failure thrown) and runs OnDestroy.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.functions.AsyncFunctionComponent

class ModuleDefinitionData(
        val name: String,
        val events: List<String>,
        private val functions: Map<String, AsyncFunctionComponent>,
        private val onDestroy: () -> Unit,
) {
        fun call(function: String, vararg args: Any?): Any? = functions.getValue(function).call(args)

        fun destroy() = onDestroy()
}
