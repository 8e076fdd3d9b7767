/*
 * A change of state, with its payload (a TargetValue).
 */
package unnamed;

public final class ValueChangeEvent {
    public final ValueHolder state;
    public final Object payload;

    public ValueChangeEvent(ValueHolder state, Object payload) {
        this.state = state;
        this.payload = payload;
    }
}
