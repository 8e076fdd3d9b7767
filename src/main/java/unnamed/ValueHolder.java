/*
 * Holds one value.
 */
package unnamed;

public final class ValueHolder {
    /**
     * Stays null until setValue is first called; getValue returns the last value set.
     */
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
