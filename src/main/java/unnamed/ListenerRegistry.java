/*
 * Holds a version number and an entries list that starts empty; the constructor also walks every
 * module returned by ModuleRegistry.all.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList entries;
    public final int version;

    public ListenerRegistry(int version, String entryPointName) {
        // Throws NullPointerException when entryPointName is null, although the name is not kept.
        entryPointName.getClass();
        this.version = version;
        this.entries = new ArrayList<>(0);

        ModuleEntry.INSTANCE.getClass();
        Iterable modules = ModuleRegistry.all();
        new ArrayList<>();
        for (Object obj : modules) {
            ModuleEntry item = (ModuleEntry) obj;
            item.getClass();
        }

    }
}
