/*
 * How content enters.
 */
package unnamed;

public final class EnterTransition {
    /**
     * EnterExitLambda kind 1 reads data.scale before entering; null scale gives 1.
     */
    public final TransitionData data;

    public EnterTransition(TransitionData data) {
        this.data = data;
    }
}
