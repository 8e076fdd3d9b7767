/*
 * Deferred operation on a NodeRegistry that, when apply runs, picks one of six actions on the node
 * with nodeTag according to opType.
 */
package unnamed;

public final class AnimatedNodeOperation extends NodeOperation {
    public final int opType;
    public final int nodeTag;

    /**
     * Arguments arrive as (nodeTag, opType), the reverse of the field order.
     */
    public AnimatedNodeOperation(int nodeTag, int opType) {
        super();
        this.opType = opType;
        this.nodeTag = nodeTag;
    }

    @Override
    public void apply(NodeRegistry nodeRegistry) {
        int opType = this.opType;
        int nodeTag = this.nodeTag;

        switch (opType) {
            case 0:
                // Type 0 drops the tag from both nodes and pending, so no later step finds it.
                nodeRegistry.nodes.remove(nodeTag);
                nodeRegistry.pending.remove(nodeTag);
                break;
            case 1:
                nodeRegistry.updateNode(nodeTag);
                break;
            case 2:
                nodeRegistry.removeView(nodeTag);
                break;
            case 3:
                AnimatedNode node = nodeRegistry.nodes.get(nodeTag);
                // Type 3 only checks the node: a missing node passes silently, a node that is not
                // a PropsAnimatedNode logs a warning, and nothing is changed.
                if (node != null && !(node instanceof PropsAnimatedNode)) {
                    Log2.warn("Animated node connected to view [?] should be of type PropsAnimatedNode");
                }
                break;
            case 4:
                nodeRegistry.finishNode(nodeTag);
                break;
            default:
                // Any opType outside 0 to 4 runs the node.
                nodeRegistry.runNode(nodeTag);
                break;
        }
    }
}
