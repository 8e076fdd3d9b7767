/*
 * The alignments in use.
 */
package unnamed;

public final class Alignments {
    /**
     * Centers the size in the space, whatever the layout direction.
     */
    public static final Alignment DEFAULT = (size, space, layoutDirection) -> IntSizes.of(
            Math.round(((int) (space >> 32) - (int) (size >> 32)) / 2f),
            Math.round(((int) space - (int) size) / 2f));

    private Alignments() {
    }
}
