/*
 * A packed offset (x in the high 32 bits, y in the low 32) held as a value.
 */
package unnamed;

public final class IntOffset {
    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long plus(long a, long b) {
        return IntSizes.of((int) (a >> 32) + (int) (b >> 32), (int) a + (int) b);
    }
}
