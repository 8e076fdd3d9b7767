/*
 * Packs a width and a height into one long: width in the high 32 bits, height in the low 32.
 */
package unnamed;

public final class IntSizes {
    private IntSizes() {
    }

    public static long of(int width, int height) {
        return ((long) width << 32) | (height & 4294967295L);
    }

    /**
     * The float size of a packed int size: the float bits of the width in the high 32 bits and of
     * the height in the low 32.
     */
    public static long toSize(long intSize) {
        return ((long) Float.floatToRawIntBits((float) (int) (intSize >> 32)) << 32)
                | (Float.floatToRawIntBits((float) (int) intSize) & 4294967295L);
    }
}
