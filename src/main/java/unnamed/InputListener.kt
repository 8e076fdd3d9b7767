/*
 * Hands the events of the composer input with this React tag to JavaScript through the module's
 * declared events.
 */
package unnamed

class InputListener(val nativeTag: Int, val module: ComposerInputModule) {
    /** A Return typed in a paragraph whose record has a non-zero exit was kept out of the text. */
    fun onBlockedReturn(location: Int, exit: Int) {
        module.sendEvent("onBlockedReturn", mapOf("nativeTag" to nativeTag, "location" to location, "exit" to exit))
    }
}
