/*
 * Takes property values by key.
 */
package unnamed;

public interface PropertyReceiver {
    void put(PropertyRef key, Object value);
}
