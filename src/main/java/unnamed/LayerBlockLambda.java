/*
 * Lambdas of a child's layer. Kind 3 is the layer block: applied to the placed child, it scales
 * it by the enter and exit scale states and sets the origin state's transform origin (1 and the
 * center for a state that is null). Kind 4 gives the transform origin for a state: the enter's
 * scale origin before entering, the exit's after exiting, else the origin it was made with, else
 * the center.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerBlockLambda implements Function1 {
    private final int kind;
    private State enterState;
    private State exitState;
    private State originState;
    private TransformOrigin origin;
    private EnterTransition enter;
    private ExitTransition exit;

    public LayerBlockLambda(State enterState, State exitState, State originState, int kind) {
        this.enterState = enterState;
        this.exitState = exitState;
        this.originState = originState;
        this.kind = kind;
    }

    public LayerBlockLambda(TransformOrigin origin, EnterTransition enter, ExitTransition exit, int kind) {
        this.origin = origin;
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 3) {
            Placeable layer = (Placeable) arg;
            layer.scale = scaleOf(enterState) * scaleOf(exitState);
            layer.transformOrigin = originState != null ? ((TransformOrigin) originState.getValue()).packedValue : TransformOrigin.CENTER;
            return Unit.INSTANCE;
        }
        Scale scale = arg == EnterExitState.PreEnter ? enter.data.scale : arg == EnterExitState.PostExit ? exit.data.scale : null;
        if (scale != null) {
            return new TransformOrigin(scale.transformOrigin);
        }
        return origin != null ? origin : new TransformOrigin(TransformOrigin.CENTER);
    }

    private static float scaleOf(State state) {
        return state != null ? (Float) state.getValue() : 1f;
    }
}
