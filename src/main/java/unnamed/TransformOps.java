/*
 * Moves and scales the canvas of its owner.
 */
package unnamed;

public final class TransformOps {
    public final DrawState owner;

    public TransformOps(DrawState owner) {
        this.owner = owner;
    }

    public void translate(float left, float top) {
        owner.getCanvas().canvas().translate(left, top);
    }

    /** Scales about pivot (an offset packed as OffsetMath packs it). */
    public void scale(float scaleX, float scaleY, long pivot) {
        owner.getCanvas().canvas().scale(scaleX, scaleY, SizeMath.width(pivot), SizeMath.height(pivot));
    }
}
