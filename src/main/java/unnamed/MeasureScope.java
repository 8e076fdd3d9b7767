/*
 * Scope of a measurement; layout reports the size and the action that places the children.
 */
package unnamed;

import java.util.Map;

public final class MeasureScope extends IntrinsicMeasureScope {
    public MeasureScope(boolean lookingAhead) {
        super(lookingAhead);
    }

    /**
     * alignmentLines are the lines the layout provides to its parent; no parent here reads them.
     */
    public MeasureResult layout(int width, int height, Map<?, ?> alignmentLines, Runnable placement) {
        return new MeasureResult(width, height, placement);
    }
}
