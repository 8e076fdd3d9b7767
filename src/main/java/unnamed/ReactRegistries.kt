/*
 * One ReactRegistry per React context, held no longer than the context itself.
 */
package unnamed

import com.facebook.react.bridge.ReactContext
import java.util.WeakHashMap

object ReactRegistries {
    private val registries = WeakHashMap<ReactContext, ReactRegistry>()

    @Synchronized
    fun forContext(context: ReactContext): ReactRegistry = registries.getOrPut(context) { ReactRegistry() }
}
