/*
 * Makes empty paths.
 */
package unnamed;

/**
 * Each newPath call returns a fresh PathWrapper over its own empty Path.
 */
public final class PathFactory {
    private PathFactory() {
    }

    public static PathWrapper newPath() {
        return new PathWrapper();
    }
}
