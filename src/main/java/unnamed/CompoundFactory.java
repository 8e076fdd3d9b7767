/*
 * Factory of compound values holding the given number of parts.
 */
package unnamed;

public final class CompoundFactory {
    public final int arity;

    public CompoundFactory(int arity) {
        this.arity = arity;
    }
}
