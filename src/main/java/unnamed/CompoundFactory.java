/*
 * Factory of compound values; the int is the number of parts, which nothing reads.
 */
package unnamed;

public final class CompoundFactory {
    public CompoundFactory(int arity) {
    }
}
