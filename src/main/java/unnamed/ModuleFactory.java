/*
 * Factory registered for a module type, made with its kind.
 */
package unnamed;

public final class ModuleFactory {
    public final int kind;

    public ModuleFactory(int kind) {
        this.kind = kind;
    }
}
