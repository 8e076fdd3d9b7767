/*
 * A set of records, kept in the order they were added.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RecordSet extends LinkedHashSet<RecordItem> {
}
