/*
 * Throws for a refused argument.
 */
package unnamed;

public final class Failures {
    private Failures() {}

    /** Throws IllegalArgumentException with the given message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
