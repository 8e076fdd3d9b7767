/*
 * Mutable list of header names and values, in the same name-then-value layout as Headers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeadersBuilder {
    public final List<String> namesAndValues;

    public HeadersBuilder(int capacity) {
        this.namesAndValues = new ArrayList<>(capacity);
    }
}
