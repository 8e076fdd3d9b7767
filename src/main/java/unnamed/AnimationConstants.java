/*
 * Constants of the layout animations.
 */
package unnamed;

public final class AnimationConstants {
    /**
     * Packed size that stands for "none recorded".
     */
    public static final long INVALID_SIZE = IntSizes.of(Integer.MIN_VALUE, Integer.MIN_VALUE);

    private AnimationConstants() {
    }
}
