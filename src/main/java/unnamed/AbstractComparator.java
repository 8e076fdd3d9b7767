/*
 * Base of the comparators whose kind is fixed when they are made.
 */
package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator {
    public final int kind;

    public AbstractComparator(int kind) {
        this.kind = kind;
    }
}
