/*
 * The type a checked value is cast to.
 */
package unnamed;

public final class CastHolder {
}
