/*
 * A reference to a value that is set later.
 */
package unnamed;

public final class ValueRef {
    public Object value;

    public ValueRef(Object value) {
        this.value = value;
    }
}
