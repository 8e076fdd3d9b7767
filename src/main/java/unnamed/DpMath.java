/*
 * Dp values are the same when their floats compare equal (as Float.compare has it).
 */
package unnamed;

public final class DpMath {
    private DpMath() {
    }

    public static boolean same(float dp, float other) {
        return Float.compare(dp, other) == 0;
    }
}
