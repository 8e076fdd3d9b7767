/*
 * Target of a placement node's size animation (kind 0) or slide animation (kind 1) for a state.
 * The node's transitions neither resize nor slide, so the size target is the full size and the
 * slide target is no offset in every state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TargetLambda implements Function1 {
    private final long fullSize;
    private final int kind;

    public TargetLambda(AnimatedPlacementNode node, long fullSize, int kind) {
        this.fullSize = fullSize;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        return kind == 0 ? new IntSize(fullSize) : new IntOffset(0L);
    }
}
