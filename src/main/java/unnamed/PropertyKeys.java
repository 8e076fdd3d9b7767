/*
 * The keys of the properties a PropertyReceiver takes.
 */
package unnamed;

public final class PropertyKeys {
    /** The text, as a list of strings. */
    public static final PropertyRef text = new PropertyRef();

    private PropertyKeys() {
    }
}
