/*
 * Builds kotlin Pairs and exposes a shared CompoundFactory constructed with 2.
 */
package unnamed;

import kotlin.Pair;

public abstract class PairFactory {
    public static final CompoundFactory PAIR_FACTORY = new CompoundFactory(2);

    public static final Pair of(Object first, Object second) {
        return new Pair(first, second);
    }
}
