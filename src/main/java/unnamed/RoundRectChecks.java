/*
 * A rounded rectangle is simple when all four corners have the same radius, as wide as high.
 */
package unnamed;

public final class RoundRectChecks {
    private RoundRectChecks() {
    }

    public static boolean isSimple(RoundedBox box) {
        long radius = box.topLeftRadius;
        return SizeMath.width(radius) == SizeMath.height(radius) && radius == box.topRightRadius
            && radius == box.bottomRightRadius && radius == box.bottomLeftRadius;
    }
}
