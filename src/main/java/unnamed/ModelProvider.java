/*
 * Builds a model to load.
 */
package unnamed;

public interface ModelProvider {
    Object create();
}
