/*
 * The size a layout reports, and its placement, run when the layout's children are placed.
 */
package unnamed;

public final class MeasureResult {
    public final int width;
    public final int height;
    private final Runnable placement;

    public MeasureResult(int width, int height, Runnable placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public void placeChildren() {
        placement.run();
    }
}
