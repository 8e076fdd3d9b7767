/*
 * A payload carrying a value.
 */
package unnamed;

public final class TargetValue {
    public final Object value;

    public TargetValue(Object value) {
        this.value = value;
    }
}
