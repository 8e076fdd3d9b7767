/*
 * Packed constraints: min width, max width, min height and max height, 16 bits each from the
 * high end; a max of 0xFFFF is unbounded.
 */
package unnamed;

public final class ConstraintsUtil {
    private static final int UNBOUNDED = 0xFFFF;

    private ConstraintsUtil() {
    }

    /**
     * Bits of defaults leave a bound at its default instead of width or height: 1 min width 0,
     * 2 max width unbounded, 4 min height 0, 8 max height unbounded.
     */
    public static long createConstraints(int width, int height, int defaults) {
        long minWidth = (defaults & 1) != 0 ? 0 : width;
        long maxWidth = (defaults & 2) != 0 ? UNBOUNDED : width;
        long minHeight = (defaults & 4) != 0 ? 0 : height;
        long maxHeight = (defaults & 8) != 0 ? UNBOUNDED : height;
        return minWidth << 48 | maxWidth << 32 | minHeight << 16 | maxHeight;
    }

    /**
     * Clamps a packed size (width high, height low) into the constraints.
     */
    public static long constrain(long constraints, long size) {
        return IntSizes.of(clamp((int) (size >> 32), (int) (constraints >>> 48), (int) (constraints >>> 32) & UNBOUNDED),
                clamp((int) size, (int) (constraints >>> 16) & UNBOUNDED, (int) constraints & UNBOUNDED));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, max == UNBOUNDED ? value : Math.min(value, max));
    }
}
