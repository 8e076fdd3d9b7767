/*
 * The alignment lines of owner, collected from its children: lineMap holds each line's position
 * in the owner's inner node; dirty says it must be collected again.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LineCollector {
    public final LineOwner owner;
    public boolean dirty;
    public final Map lineMap = new HashMap();

    public LineCollector(LineOwner owner) {
        this.owner = owner;
    }

    public Map<LineKey, Integer> linesOf(ChainNode node) {
        return node.lines;
    }

    public int positionOf(ChainNode node, LineKey key) {
        return node.lines.get(key);
    }

    /**
     * Adds key at position, given in node, moved up the chain into the owner's inner node.
     */
    public static void addLine(LineCollector collector, LineKey key, int position, ChainNode node) {
        for (ChainNode n = node; n != collector.owner.innerNode(); n = n.parent) {
            position += n.offset;
        }
        collector.lineMap.put(key, position);
    }
}
