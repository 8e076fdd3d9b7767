/*
 * A measured child: its size, and where and with which layer it is placed.
 */
package unnamed;

public abstract class Placeable {
    public final int width;
    public final int height;
    /**
     * The child's layer: its scale and its packed transform origin (see TransformOrigin).
     */
    public float scale = 1f;
    public long transformOrigin = TransformOrigin.CENTER;

    protected Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Puts the child at the packed position (x in the high 32 bits, y in the low 32).
     */
    protected abstract void placeAt(long position);

    public final void place(long position, LayerBlockLambda layerBlock) {
        if (layerBlock != null) {
            layerBlock.invoke(this);
        }
        placeAt(position);
    }
}
