/*
 * Packed colours: defaultColor is opaque black; two colours are equal when their packed values
 * are.
 */
package unnamed;

public final class ColorUtil {
    public static final long defaultColor = 0xFF000000L << 32;

    private ColorUtil() {
    }

    public static boolean equal(long color, long other) {
        return color == other;
    }
}
