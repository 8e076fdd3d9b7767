/*
 * Exposes a JavaScript module that keeps one ParagraphEditorState per native view tag and sends
 * paragraph and typing-style updates from JavaScript to the matching EditText. Both async
 * functions run on the main queue and go through resolveInput. resolveInput prunes stale entries,
 * finds the view again from its tag, and then reuses, replaces or creates the state. On destroy,
 * every tracked state is detached.
 */
package unnamed

import android.widget.EditText
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import unnamed.ModuleDefinition
import ru.zalbelia.composerinput.ParagraphRecord
import ru.zalbelia.composerinput.TypingRecord

class ComposerInputModule : Module() {
    /**
     * Keyed by native view tag; read and changed by resolveInput and OnDestroy.
     */
    private val inputs = HashMap<Int, ParagraphEditorState>()

    override fun definition() = ModuleDefinition {
        Name("SyncraComposerInput")

        Events("onBlockedReturn")

        // When the tag no longer resolves to an EditText, resolveInput returns null and the
        // paragraphs are silently dropped.
        AsyncFunction("setParagraphs") { nativeTag: Int, paragraphs: List<ParagraphRecord> ->
            resolveInput(nativeTag = nativeTag, create = true)?.setParagraphs(paragraphs)
        }.runOnQueue(Queues.MAIN)

        AsyncFunction("setTypingStyle") { nativeTag: Int, typingStyle: TypingRecord? ->
            resolveInput(nativeTag = nativeTag, create = true)?.setTypingStyle(typingStyle)
        }.runOnQueue(Queues.MAIN)

        OnDestroy {
            // The map is copied and emptied before detaching, so detach calls run against an empty
            // map.
            val entries = inputs.toList()
            inputs.clear()
            for ((_, input) in entries) {
                input.detach()
            }
        }
    }

    private fun resolveInput(nativeTag: Int, create: Boolean): ParagraphEditorState? {
        // Drop and detach stale states of other inputs before looking up this one
        inputs.entries.removeAll { (tag, state) ->
            (tag != nativeTag && !state.editText.isAttachedToWindow).also { if (it) state.detach() }
        }
        val resolved = appContext.b.f()?.let {
            // Any exception from the view lookup becomes null, which is handled like a missing
            // view.
            runCatching { UiManagerHelper.uiManagerFor(it)?.resolveView(nativeTag) as? EditText }.getOrNull()
        }
        val existing = inputs[nativeTag]
        if (resolved == null) {
            existing?.detach()
            inputs.remove(nativeTag)
            return null
        }
        // The same tag can come back with a different EditText instance; only an identical
        // instance keeps the old state, otherwise it is detached and rebuilt.
        if (existing != null && existing.editText === resolved) return existing
        existing?.detach()
        inputs.remove(nativeTag)
        // Both callers pass true, so a fresh state is always built here.
        if (!create) return null

        return ParagraphEditorState(
            editText = resolved,
            listener = InputListener(nativeTag = nativeTag, module = this),
        ).also { inputs[nativeTag] = it }
    }

    companion object {
        /** The module's resolveInput for TextRecordApplier (Java). */
        @JvmStatic
        fun resolveInput(module: ComposerInputModule, nativeTag: Int, create: Boolean) =
            module.resolveInput(nativeTag, create)
    }
}
