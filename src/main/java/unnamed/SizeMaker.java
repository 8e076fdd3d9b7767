/*
 * Packs two floats into one long (the first's bits high, the second's low): a size, an offset or
 * a corner radius.
 */
package unnamed;

public final class SizeMaker {
    private SizeMaker() {
    }

    public static long of(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
    }
}
