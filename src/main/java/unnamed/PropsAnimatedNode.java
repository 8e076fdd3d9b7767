/*
 * The node kind that is connected to a view's props.
 */
package unnamed;

public class PropsAnimatedNode extends AnimatedNode {
}
