/*
 * The layer animations of enter/exit content: the enter scale, the exit scale and the transform
 * origin, each null when not animated, with the transition and transitions they follow.
 */
package unnamed;

public final class GraphicsLayerSpec {
    public final DeferredAnimation enterAnimation;
    public final DeferredAnimation exitAnimation;
    public final DeferredAnimation originAnimation;
    public final Transition transition;
    public final EnterTransition enter;
    public final ExitTransition exit;

    public GraphicsLayerSpec(Transition transition, DeferredAnimation enterAnimation, DeferredAnimation exitAnimation, DeferredAnimation originAnimation, EnterTransition enter, ExitTransition exit) {
        this.transition = transition;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.originAnimation = originAnimation;
        this.enter = enter;
        this.exit = exit;
    }
}
