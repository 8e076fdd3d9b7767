/*
 * Told of a change: the current state value and the new value.
 */
package unnamed;

public interface ChangeCallback {
    void invoke(Object state, Object value);
}
