/*
 * Checks that LambdaFloatAccessor turns the Int from its getter into a Float (7 into 7f) and
 * passes a set Float to its setter unchanged.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class LambdaFloatAccessorTest {
    @Test fun readsIntGetterAsFloatAndWritesThrough() {
        var written: Any? = null
        val accessor = LambdaFloatAccessor({ 7 }, { v: Any? -> written = v })
        assertEquals(7f, accessor.get(), 0f)
        accessor.set(2.5f)
        assertEquals(2.5f, written)
    }
}
