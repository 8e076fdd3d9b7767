/*
 * Parcel wrapping a byte array. The base gets a copy of the first 25 bytes, zero-padded when
 * shorter, and toBytes returns the whole original array.
 */
package unnamed;

import java.util.Arrays;

public final class ParcelBytes extends ParcelBase {
    public final byte[] data;

    public ParcelBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] toBytes() {
        return this.data;
    }
}
