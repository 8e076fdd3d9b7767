/*
 * The pivot of a layer's scale, as fractions of its size: the float bits of x in the high 32
 * bits, of y in the low 32.
 */
package unnamed;

public final class TransformOrigin {
    public static final long CENTER = (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(0.5f);

    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }
}
