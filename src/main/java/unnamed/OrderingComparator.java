/*
 * A comparator that takes part in a compound ordering.
 */
package unnamed;

import java.util.Comparator;

public interface OrderingComparator extends Comparator {
}
