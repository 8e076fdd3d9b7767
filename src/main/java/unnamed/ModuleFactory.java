/*
 * Factory registered for a module type; the int is its kind, which nothing reads.
 */
package unnamed;

public final class ModuleFactory {
    public ModuleFactory(int kind) {
    }
}
