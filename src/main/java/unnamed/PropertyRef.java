/*
 * A property, the key its value is put under.
 */
package unnamed;

public final class PropertyRef {
}
