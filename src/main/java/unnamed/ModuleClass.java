/*
 * The module type that ClassCastGuard registers a factory for.
 */
package unnamed;

public final class ModuleClass {
}
