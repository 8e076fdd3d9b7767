/*
 * A scene transition of the transition framework, as its listeners receive it.
 */
package unnamed;

public interface SceneTransition {
}
