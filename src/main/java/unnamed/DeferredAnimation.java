/*
 * An animation of a transition whose target is given on use. There is no frame clock: the value
 * takes the target at once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeferredAnimation {
    private final Transition transition;

    public DeferredAnimation(Transition transition) {
        this.transition = transition;
    }

    /**
     * transitionSpec names the timing of the move, which is instant here; targetValueByState gives
     * the value for the transition's target state.
     */
    public State animate(Object transitionSpec, Function1 targetValueByState) {
        return new State(targetValueByState.invoke(transition.targetState.getValue()));
    }
}
