/*
 * Spec of a placement node's size animation (kind 0) or slide animation (kind 1). Animations here
 * reach their targets at once, so a spec only names the animation it times.
 */
package unnamed;

public final class NodeSpecLambda {
    public NodeSpecLambda(AnimatedPlacementNode node, int kind) {
    }
}
