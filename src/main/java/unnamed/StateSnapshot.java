/*
 * Exposes a snapshot's activity flag, timestamp, state and untyped extras map.
 */
package unnamed;

import java.util.Map;

public interface StateSnapshot extends StateSource, ExtrasHolder {
    boolean isActive();

    long getTimestamp();

    SnapshotState getState();

    Map getExtras();
}
