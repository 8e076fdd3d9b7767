/*
 * A node of a layout modifier chain.
 */
package unnamed;

public abstract class ModifierNode {
    /**
     * Called when the node is reused for other content; drops what it remembered.
     */
    public abstract void reset();
}
