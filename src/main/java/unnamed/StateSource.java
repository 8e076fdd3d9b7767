/*
 * Something that has a state.
 */
package unnamed;

public interface StateSource {
}
