/*
 * Holds a shared, fixed list of three module key names.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ModuleKeys {
  public static final List keys = CollectionsKt.listOf(new String[]{
    "modulesConstants",
    "exportedMethods",
    "viewManagersMetadata",
  });
}
