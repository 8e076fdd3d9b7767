/*
 * Holds a shared, fixed list of three module key names.
 */
package unnamed;

import java.util.List;

public abstract class ModuleKeys {
  public static final List keys = CollectionSizes.listOf(new String[]{
    "modulesConstants",
    "exportedMethods",
    "viewManagersMetadata",
  });
}
