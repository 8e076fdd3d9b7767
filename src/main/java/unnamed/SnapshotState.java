/*
 * The state a StateSnapshot reports.
 */
package unnamed;

public interface SnapshotState {
}
