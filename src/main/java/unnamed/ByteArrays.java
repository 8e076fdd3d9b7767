/*
 * The shared empty byte array.
 */
package unnamed;

public final class ByteArrays {
    public static final byte[] empty = new byte[0];

    private ByteArrays() {
    }
}
