/*
 * A suspending computation, resumed with its continuation frame; returns its result, or
 * COROUTINE_SUSPENDED when it suspends again.
 */
package unnamed;

public interface StateMachine {
    Object resume(ContinuationState frame);
}
