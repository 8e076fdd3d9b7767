/*
 * A border of borderWidth (in dp) painted with brush along shape's outline; cache holds the
 * buffers its drawing reuses.
 */
package unnamed;

public final class BorderNode {
    public final float borderWidth;
    public final ColorBrush brush;
    public final OutlineShape shape;
    public BorderBuffers cache;

    public BorderNode(float borderWidth, ColorBrush brush, OutlineShape shape) {
        this.borderWidth = borderWidth;
        this.brush = brush;
        this.shape = shape;
    }
}
