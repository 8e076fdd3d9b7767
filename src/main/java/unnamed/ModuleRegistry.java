/*
 * Lists the registered module entries.
 */
package unnamed;

import java.util.Collections;

public final class ModuleRegistry {
    private ModuleRegistry() {
    }

    public static Iterable all() {
        return Collections.singletonList(ModuleEntry.INSTANCE);
    }
}
