/*
 * What a drawing scope draws with: density, layout direction, canvas and size (packed as
 * SizeMaker packs it).
 */
package unnamed;

public final class ScopeParams {
    public DensityInfo density;
    public LayoutDirection layoutDirection;
    public DrawCanvas canvas;
    public long size;

    public long size() {
        return size;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
