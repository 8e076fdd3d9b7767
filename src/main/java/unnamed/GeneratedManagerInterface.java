/*
 * Marks the prop-setter contracts generated for React Native view managers.
 */
package unnamed;

public interface GeneratedManagerInterface {
}
