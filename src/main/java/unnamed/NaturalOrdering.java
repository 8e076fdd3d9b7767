/*
 * Comparator over Comparable values in natural order, with two shared instances for ascending and
 * descending order that reverse into each other.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrdering implements Comparator {
    public static final NaturalOrdering ASCENDING = new NaturalOrdering(0);
    public static final NaturalOrdering DESCENDING = new NaturalOrdering(1);
    public final int order;
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                Comparable comparable1 = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // The getClass calls throw NullPointerException for null arguments, so nulls are
                // never ordered.
                comparable1.getClass();
                comparable2.getClass();
                return comparable1.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                comparable4.getClass();
                // Descending swaps the receiver: compare(1, 2) is negative when ascending, while
                // here it becomes 2.compareTo(1), which is positive.
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final Comparator reversed() {
        // reversed returns the other shared instance rather than a new wrapper.
        switch (this.order) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
    public NaturalOrdering(int i) {
        this.order = i;
    }
}
