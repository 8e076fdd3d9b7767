/*
 * A scroll position in 0..maxPosition whole pixels, with remainder the part of a delta not yet
 * moved.
 */
package unnamed;

public final class ScrollTracker {
    public final IntValueState position;
    public final IntValueState maxPosition;
    public float remainder;

    public ScrollTracker(IntValueState position, IntValueState maxPosition) {
        this.position = position;
        this.maxPosition = maxPosition;
    }
}
