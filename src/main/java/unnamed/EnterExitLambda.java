/*
 * Lambdas of the enter and exit layer animations. Kinds 0 and 2 are the specs of the enter and
 * exit animations; kind 1 gives the enter scale for a state (the enter's scale before entering,
 * else 1) and kind 3 the exit scale (the exit's scale after exiting, else 1).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EnterExitLambda implements Function1 {
    private final EnterTransition enter;
    private final ExitTransition exit;
    private final int kind;

    public EnterExitLambda(EnterTransition enter, ExitTransition exit, int kind) {
        this.enter = enter;
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        Scale scale = kind == 1
                ? (state == EnterExitState.PreEnter ? enter.data.scale : null)
                : (state == EnterExitState.PostExit ? exit.data.scale : null);
        return scale != null ? scale.scale : 1f;
    }
}
