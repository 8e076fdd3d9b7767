/*
 * A packed size (width in the high 32 bits, height in the low 32) held as a value.
 */
package unnamed;

public final class IntSize {
    public final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }
}
