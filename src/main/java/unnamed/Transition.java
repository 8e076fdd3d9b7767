/*
 * A transition of enter/exit content from its current state to its target state.
 */
package unnamed;

public final class Transition {
    private final EnterExitState currentState;
    /**
     * The target is wrapped in a State, so getSegment reads it through getValue and casts it back.
     */
    public final State targetState;

    public Transition(EnterExitState currentState, EnterExitState targetState) {
        this.currentState = currentState;
        this.targetState = new State(targetState);
    }

    public EnterExitState getCurrentState() {
        return currentState;
    }

    /**
     * Builds a new Segment on each call from the current state and the target's present value.
     */
    public Segment getSegment() {
        return new Segment(currentState, (EnterExitState) targetState.getValue());
    }

    /**
     * The pair of states the transition runs between.
     */
    public static final class Segment {
        private final EnterExitState initialState;
        private final EnterExitState targetState;

        Segment(EnterExitState initialState, EnterExitState targetState) {
            this.initialState = initialState;
            this.targetState = targetState;
        }

        /**
         * Compares states by identity and in order, so a segment from A to B matches (A, B) but
         * not (B, A).
         */
        public boolean isTransitioningTo(EnterExitState initialState, EnterExitState targetState) {
            return this.initialState == initialState && this.targetState == targetState;
        }
    }
}
