/*
 * How content exits.
 */
package unnamed;

public final class ExitTransition {
    /**
     * EnterExitLambda kind 3 reads data.scale after exiting; null scale gives 1.
     */
    public final TransitionData data;

    public ExitTransition(TransitionData data) {
        this.data = data;
    }
}
