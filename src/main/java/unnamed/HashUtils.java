/*
 * One step of a field-by-field hash: adds the int's hash to the running value and multiplies.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int hashStep(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }
}
