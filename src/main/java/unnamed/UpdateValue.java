/*
 * An update for an UpdateTarget.
 */
package unnamed;

public final class UpdateValue {
}
