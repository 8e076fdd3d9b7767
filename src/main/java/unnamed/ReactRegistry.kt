/*
 * The pending events of one React context, by id. Ids come from idCounter; registering and
 * unregistering lock the registry.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ReactRegistry {
    val idCounter = AtomicInteger()
    private val pending = HashMap<Int, PendingEvent>()

    /** The events registered now; while there are any, the context's JavaScript side stays alive. */
    val events: Map<Int, PendingEvent>
        @Synchronized get() = HashMap(pending)

    @Synchronized
    fun register(event: PendingEvent, id: Int) {
        pending[id] = event
    }

    @Synchronized
    fun unregister(id: Int) {
        pending.remove(id)
    }
}
