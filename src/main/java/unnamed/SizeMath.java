/*
 * Reads a size packed by SizeMaker.
 */
package unnamed;

public final class SizeMath {
    private SizeMath() {
    }

    public static float width(long size) {
        // The shift keeps the high 32 bits, where SizeMaker put the first float's bits.
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        // The int cast keeps only the low 32 bits.
        return Float.intBitsToFloat((int) size);
    }

    /**
     * Ignores sign, so width -3 and height 2 give 2.
     */
    public static float minDimension(long size) {
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }
}
