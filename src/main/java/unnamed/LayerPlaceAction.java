/*
 * Places a child at its aligned offset plus the animated offset, applying the layer block (kind 1).
 */
package unnamed;

public final class LayerPlaceAction implements Runnable {
    private final Placeable placeable;
    private final long offset;
    private final long offsetDelta;
    private final LayerBlockLambda layerBlock;

    public LayerPlaceAction(Placeable placeable, long offset, long offsetDelta, LayerBlockLambda layerBlock, int kind) {
        this.placeable = placeable;
        this.offset = offset;
        this.offsetDelta = offsetDelta;
        this.layerBlock = layerBlock;
    }

    @Override
    public void run() {
        placeable.place(IntOffset.plus(offset, offsetDelta), layerBlock);
    }
}
