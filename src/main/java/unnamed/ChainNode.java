/*
 * A node in a layout chain: parent is the node wrapping it, offset its position in the parent
 * along the alignment lines' axis, lines the alignment lines it gives, at positions of its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ChainNode {
    public ChainNode parent;
    public int offset;
    public final Map<LineKey, Integer> lines = new HashMap<>();
}
