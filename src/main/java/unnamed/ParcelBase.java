/*
 * Base of a parcel of bytes: keeps the fixed-size head it is given; toBytes gives the full bytes.
 */
package unnamed;

public abstract class ParcelBase {
    public final byte[] head;

    public ParcelBase(byte[] head) {
        this.head = head;
    }

    public abstract byte[] toBytes();
}
