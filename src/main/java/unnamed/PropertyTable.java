/*
 * All the properties that are set through PropertyKeys.
 */
package unnamed;

public final class PropertyTable {
    public static final PropertyRef[] all = {PropertyKeys.text};

    private PropertyTable() {
    }
}
