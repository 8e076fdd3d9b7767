/*
 * A laid-out child whose alignment lines an owner collects.
 */
package unnamed;

public interface LineOwner {
    boolean isPlaced();

    /** The child's own collected lines. */
    LineCollector lines();

    /** Lays out the child's children again, bringing lines() up to date. */
    void layoutChildren();

    /** The innermost node of the child's chain. */
    ChainNode innerNode();
}
