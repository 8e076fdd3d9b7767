/*
 * A stream's state: failed once reading or writing it threw.
 */
package unnamed;

public final class StreamState {
    public boolean failed;
}
