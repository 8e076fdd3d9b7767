/*
 * A node a traversal visits; a detached node's subtree is skipped.
 */
package unnamed;

public final class VisitableNode {
    public boolean isAttached;
}
