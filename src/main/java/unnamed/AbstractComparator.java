/*
 * Base of the orderings; the int names the ordering's kind, which nothing reads.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {
    public AbstractComparator(int kind) {
    }
}
