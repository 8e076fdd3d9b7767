/*
 * A node of the animation graph: the view it drives (-1 when none) and whether it is running.
 */
package unnamed;

public class AnimatedNode {
    public int viewTag = -1;
    public boolean running;
}
