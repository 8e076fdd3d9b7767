/*
 * Single-method interface returning an Iterator over the implementer's elements.
 */
package unnamed;

import java.util.Iterator;

public interface IteratorProvider {
    Iterator iterator();
}
