/*
 * Names the kind of nodes a traversal visits.
 */
package unnamed;

public interface TraversalKey {
}
