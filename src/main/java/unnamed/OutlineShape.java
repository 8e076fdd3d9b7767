/*
 * A shape that gives its outline for a size (packed by SizeMaker), layout direction and density.
 */
package unnamed;

public interface OutlineShape {
    ShapeOutline createOutline(long size, LayoutDirection layoutDirection, DensityInfo density);
}
