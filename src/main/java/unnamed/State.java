/*
 * A value held for readers.
 */
package unnamed;

public final class State {
    private final Object value;

    public State(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
