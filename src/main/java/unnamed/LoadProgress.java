/*
 * Where loading stands when a loader is asked to continue; passed through unchanged.
 */
package unnamed;

public final class LoadProgress {
}
