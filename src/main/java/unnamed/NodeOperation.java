/*
 * An operation queued for a NodeRegistry and applied to it later.
 */
package unnamed;

public abstract class NodeOperation {
    public abstract void apply(NodeRegistry nodeRegistry);
}
