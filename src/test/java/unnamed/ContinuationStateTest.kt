/*
 * Checks that resuming a ContinuationState passes the stored result to its state-machine lambda
 * with resumeFlags set to Int.MIN_VALUE, and that the lambda's return value reaches the completion
 * continuation as a success.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class ContinuationStateTest {
    @Test fun resumeHandsStoredResultToStateMachineWithFlagSet() {
        var seen: Pair<Any?, Int>? = null
        var outcome: Result<Any?>? = null
        val frame = ContinuationState({ f -> seen = f.result to f.resumeFlags; "done" },
            Continuation<Any?>(EmptyCoroutineContext) { outcome = it })
        frame.resumeWith(Result.success("r"))
        assertEquals("r" to Int.MIN_VALUE, seen)
        assertEquals(Result.success("done"), outcome)
    }
}
