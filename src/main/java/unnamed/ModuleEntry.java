/*
 * An entry of the module registry; INSTANCE is the one entry it holds.
 */
package unnamed;

public final class ModuleEntry {
    public static final ModuleEntry INSTANCE = new ModuleEntry();

    private ModuleEntry() {
    }
}
