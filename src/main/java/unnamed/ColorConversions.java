/*
 * A packed colour holds its ARGB value in the high 32 bits (sRGB, colour-space bits 0).
 */
package unnamed;

public final class ColorConversions {
    private ColorConversions() {
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
