/*
 * Comparator that chains a primary and a secondary ordering and uses the next one only on ties.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends AbstractComparator implements Serializable {
    public final Comparator[] comparators;

    public CompoundOrdering(OrderingComparator primary, OrderingComparator secondary) {
        super(0);
        this.comparators = new Comparator[]{primary, secondary};
    }

    @Override
    public int compare(Object left, Object right) {
        // Returns the first non-zero result. Primary 0 and secondary -1 give -1, primary 3 gives 3
        // without calling secondary, and two ties give 0.
        int i = 0;
        while (true) {
            Comparator[] comparatorArr = this.comparators;
            if (i >= comparatorArr.length) {
                return 0;
            }
            int result = comparatorArr[i].compare(left, right);
            if (result != 0) {
                return result;
            }
            i++;
        }
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundOrdering) {
            // Two compounds are equal when their comparators match element by element in order, so
            // swapping primary and secondary makes them unequal; hashCode uses the same array.
            return Arrays.equals(this.comparators, ((CompoundOrdering) object).comparators);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public String toString() {
        return Strings.appendAndClose(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
