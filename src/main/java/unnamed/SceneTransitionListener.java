/*
 * Listener of a scene transition: its lifecycle events, and the moves of the view to the start
 * position and back to where it was.
 */
package unnamed;

public interface SceneTransitionListener {
    void onTransitionStart(SceneTransition transition);

    void onTransitionResume(SceneTransition transition);

    void onTransitionPause(SceneTransition transition);

    void onTransitionEnd(SceneTransition transition);

    void applyStartPosition();

    void restorePosition();
}
