/*
 * An offset packs x and y as SizeMaker packs a size.
 */
package unnamed;

public final class OffsetMath {
    private OffsetMath() {
    }

    public static long of(float x, float y) {
        return SizeMaker.of(x, y);
    }
}
