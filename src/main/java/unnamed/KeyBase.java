/*
 * Base of the keys that identify a class.
 */
package unnamed;

public abstract class KeyBase {
}
