/*
 * Holds a message's default instance, its info string and its object table, and decodes a flags
 * integer from the leading chars of the info string when constructed. getSyntax then classifies
 * the message from two of those flag bits.
 */
package unnamed;

public final class RawMessageInfo {
    public final ProtoMessage defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        int next;
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int decoded = 0;
        int index = 1;
        // Flags are packed 13 bits per char; chars at or above U+D800 continue the value.
        char first = info.charAt(0);
        // An empty info string makes charAt(0) throw, so info must hold at least one char.
        if (first >= '\ud800') {
            int result = first & 8191;
            int shift = 13;
            do {
                next = index + 1;
                char c = info.charAt(index);
                if (c < '\ud800') {
                    // Example: chars U+E001 then U+0002 give 1 | (2 << 13) = 16385. If no char
                    // below U+D800 follows, charAt runs past the end and throws.
                    decoded = result | (c << shift);
                    break;
                } else {
                    result |= (c & 8191) << shift;
                    shift += 13;
                    index = next;
                }
            } while (true);
        } else {
            decoded = first;
        }
        this.flags = decoded;
    }

    /**
     * Bit 1 wins whatever bit 4 holds, giving 1; otherwise bit 4 gives 3, and neither bit gives 2.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
