/*
 * Tests for two ordering comparators: NaturalOrdering's two constants, which compare values
 * naturally in opposite directions, reverse into each other and throw on null, and
 * CompoundOrdering, which asks its second comparator only when the first returns 0.
 * CompoundOrdering's equality, hash and string form are checked to depend on both comparators and
 * their order.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class OrderingTest {
    /**
     * Fixed instances, so equality checks can rebuild compounds from the very same comparators.
     */
    private final OrderingComparator tie = (a, b) -> 0;
    private final OrderingComparator minus = (a, b) -> -1;

    @Test
    public void naturalOrderBothWaysAndReversed() {
        assertTrue(NaturalOrdering.ASCENDING.compare(1, 2) < 0);
        assertTrue(NaturalOrdering.DESCENDING.compare(1, 2) > 0);
        assertSame(NaturalOrdering.DESCENDING, NaturalOrdering.ASCENDING.reversed());
        assertSame(NaturalOrdering.ASCENDING, NaturalOrdering.DESCENDING.reversed());
        assertThrows(NullPointerException.class, () -> NaturalOrdering.ASCENDING.compare(null, 1));
        assertThrows(NullPointerException.class, () -> NaturalOrdering.DESCENDING.compare(1, null));
    }

    @Test
    public void compoundAsksTheSecondOnlyOnATie() {
        assertEquals(-1, new CompoundOrdering(tie, minus).compare("a", "b"));
        // Throws if called, proving the second comparator is skipped when the first returns 3.
        OrderingComparator unused = (a, b) -> { throw new AssertionError(); };
        assertEquals(3, new CompoundOrdering((a, b) -> 3, unused).compare("a", "b"));
        assertEquals(0, new CompoundOrdering(tie, tie).compare("a", "b"));
    }

    @Test
    public void compoundEqualityFollowsTheOrder() {
        CompoundOrdering order = new CompoundOrdering(tie, minus);
        assertEquals(order, new CompoundOrdering(tie, minus));
        assertEquals(order.hashCode(), new CompoundOrdering(tie, minus).hashCode());
        // The same two comparators in swapped order give an unequal ordering.
        assertNotEquals(order, new CompoundOrdering(minus, tie));
        assertEquals("Ordering.compound([" + tie + ", " + minus + "])", order.toString());
    }
}
