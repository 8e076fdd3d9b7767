/*
 * Something that carries extras.
 */
package unnamed;

public interface ExtrasHolder {
}
