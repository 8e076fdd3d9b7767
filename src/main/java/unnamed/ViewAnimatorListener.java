/*
 * Animator listener used by a list item animator for both remove and add animations. The
 * constructor overload picks the kind: the (animator, view) order builds a remove listener and the
 * (view, animator) order builds an add listener. When an animation ends, the listener detaches
 * itself, notifies the owner, drops the holder from the matching pending collection and asks the
 * owner to finish when idle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    // 0: remove animation, 1: add animation
    public final int kind;
    public final ViewPropertyAnimator animator;
    public final ListItemAnimator owner;
    public final ItemHolder viewHolder;
    public final View view;

    public ViewAnimatorListener(ListItemAnimator owner, ItemHolder viewHolder, ViewPropertyAnimator animator, View view) {
        this.kind = 0;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                {
                    // Only add animations restore full alpha when cancelled; remove animations
                    // fall through to the adapter's empty default.
                    this.view.setAlpha(1.0f);
                    return;
                }
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                {
                    // The remove path resets alpha to 1 before the owner is notified, so the
                    // holder is handed back opaque.
                    this.animator.setListener(null);
                    this.view.setAlpha(1.0f);
                    this.owner.notifyAnimationFinished(this.viewHolder);
                    // The holder leaves removeAnimations before finishWhenIdle runs, so the owner
                    // sees the updated pending set.
                    this.owner.removeAnimations.remove(this.viewHolder);
                    this.owner.finishWhenIdle();
                    return;
                }
            // Add animations skip the alpha reset on end and leave the view at the alpha the
            // animation reached.
            default:
                {
                    this.animator.setListener(null);
                    this.owner.notifyAnimationFinished(this.viewHolder);
                    this.owner.addAnimations.remove(this.viewHolder);
                    this.owner.finishWhenIdle();
                    return;
                }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                {
                    // For both kinds, start does nothing beyond a null check on the owner.
                    this.owner.getClass();
                    return;
                }
            default:
                {
                    this.owner.getClass();
                    return;
                }
        }
    }

    public ViewAnimatorListener(ListItemAnimator owner, ItemHolder viewHolder, View view, ViewPropertyAnimator animator) {
        this.kind = 1;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.view = view;
        this.animator = animator;
    }
}
