/*
 * The layout direction a DirectionNode lays out in.
 */
package unnamed;

public final class DirectionState {
    public LayoutDirection direction;
}
