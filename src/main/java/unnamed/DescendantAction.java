/*
 * What a traversal does after visiting a node.
 */
package unnamed;

public enum DescendantAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal
}
