/*
 * Checks a pair of values; an implementation throws when they fail.
 */
package unnamed;

public interface Checker {
    void check(Object obj, Object obj2);
}
