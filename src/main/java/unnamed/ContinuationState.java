/*
 * Continuation frame passed to StateMachine.resume, holding the result and resume flags between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public final StateMachine owner;
    public Object result;
    public int resumeFlags;
    public StateMachine next;

    public ContinuationState(StateMachine stateMachine, Continuation<Object> completion) {
        super(completion);
        owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeFlags, with result already stored, before handing this frame
        // back to owner.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
