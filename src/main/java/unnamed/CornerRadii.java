/*
 * A corner radius packs x and y as SizeMaker packs a size.
 */
package unnamed;

public final class CornerRadii {
    private CornerRadii() {
    }

    /** Both radii less by value, not below 0. */
    public static long shrink(long radius, float value) {
        return SizeMaker.of(Math.max(0f, SizeMath.width(radius) - value), Math.max(0f, SizeMath.height(radius) - value));
    }
}
