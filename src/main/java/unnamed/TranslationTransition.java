/*
 * Keeps a view's translation in step with a scene transition and its animator. applyStartPosition
 * records the view's screen location on the holder's tag, saves the current translation for
 * restorePosition and moves the view to startX and startY. Cancel or pause snaps the view back to
 * the start values and marks the run cancelled, and a normal end clears the holder's tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.skillway.syncra.ai.R;

public final class TranslationTransition extends AnimatorListenerAdapter implements SceneTransitionListener {
    public final View view;
    public final View holder;
    public final float startX;
    public final float startY;

    public int[] position;

    public boolean cancelled;
    public float savedX;
    public float savedY;

    public TranslationTransition(View view, View holder, float startX, float startY) {
        this.view = view;
        this.holder = holder;
        this.startX = startX;
        this.startY = startY;
        // Takes a position array left on the holder's tag and removes it from the tag, so this
        // listener owns the array until applyStartPosition stores it back.
        this.position = (int[]) holder.getTag(R.id.transition_position);
        if (this.position != null) {
            holder.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public void onTransitionStart(SceneTransition transition) {
        // Start is treated like end, so any stored position is cleared unless the run was already
        // cancelled.
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionResume(SceneTransition transition) {
    }

    @Override
    public void onTransitionPause(SceneTransition transition) {
        this.cancelled = true;
        this.view.setTranslationX(this.startX);
        this.view.setTranslationY(this.startY);
    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {
        // After a cancel the tag is left in place.
        if (!this.cancelled) {
            this.holder.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        // Only a forward end resets the translation to the start values; a reversed end leaves it
        // as it is.
        if (!isReverse) {
            this.view.setTranslationX(this.startX);
            this.view.setTranslationY(this.startY);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        this.view.setTranslationX(this.startX);
        this.view.setTranslationY(this.startY);
    }

    @Override
    public void applyStartPosition() {
        // Allocated only when no array came from the tag.
        if (this.position == null) {
            this.position = new int[2];
        }
        this.view.getLocationOnScreen(this.position);
        this.holder.setTag(R.id.transition_position, this.position);
        this.savedX = this.view.getTranslationX();
        this.savedY = this.view.getTranslationY();
        this.view.setTranslationX(this.startX);
        this.view.setTranslationY(this.startY);
    }

    @Override
    public void restorePosition() {
        this.view.setTranslationX(this.savedX);
        this.view.setTranslationY(this.savedY);
    }
}
