/*
 * A node whose layout runs in layoutState's direction.
 */
package unnamed;

public final class DirectionNode {
    public final DirectionState layoutState = new DirectionState();
}
