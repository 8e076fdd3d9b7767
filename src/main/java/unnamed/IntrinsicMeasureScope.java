/*
 * The pass a measurement runs in: a lookahead pass or the main pass.
 */
package unnamed;

public class IntrinsicMeasureScope {
    private final boolean lookingAhead;

    public IntrinsicMeasureScope(boolean lookingAhead) {
        this.lookingAhead = lookingAhead;
    }

    public boolean isLookingAhead() {
        return lookingAhead;
    }
}
