/*
 * Robolectric tests for ViewAnimatorListener, which ends item remove and add animations for a
 * ListItemAnimator. Each end resets alpha as its kind needs, takes the holder off the owner's
 * pending list and records it as finished; the owner is marked finished once both lists are empty.
 * Only the add listener restores alpha on cancel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimatorListenerTest {
    private final ListItemAnimator owner = new ListItemAnimator();
    private final ItemHolder removed = new ItemHolder();
    private final ItemHolder added = new ItemHolder();
    private final View removedView = new View(RuntimeEnvironment.getApplication());
    private final View addedView = new View(RuntimeEnvironment.getApplication());
    /**
     * The remove listener takes the animator before the view, the add listener the view first; the
     * two behave differently below.
     */
    private final ViewAnimatorListener remove = new ViewAnimatorListener(owner, removed, removedView.animate(), removedView);
    private final ViewAnimatorListener add = new ViewAnimatorListener(owner, added, addedView, addedView.animate());

    @Test
    public void removeAndAddEndingLeaveOwnerIdleAndFinished() {
        owner.removeAnimations.add(removed);
        owner.addAnimations.add(added);
        removedView.setAlpha(0f);
        addedView.setAlpha(0.5f);

        remove.onAnimationEnd(null);
        assertEquals(1f, removedView.getAlpha(), 0f);
        // The add animation is still pending, so the owner is not finished yet.
        assertFalse(owner.finished);

        add.onAnimationEnd(null);
        // Ending the add animation leaves the view's alpha as it was.
        assertEquals(0.5f, addedView.getAlpha(), 0f);
        assertTrue(owner.removeAnimations.isEmpty());
        assertTrue(owner.addAnimations.isEmpty());
        // Holders are recorded in the order their animations ended.
        assertEquals(List.of(removed, added), owner.finishedHolders);
        assertTrue(owner.finished);
    }

    @Test
    public void onlyAddRestoresAlphaOnCancel() {
        removedView.setAlpha(0f);
        addedView.setAlpha(0f);
        remove.onAnimationCancel(null);
        add.onAnimationCancel(null);
        assertEquals(0f, removedView.getAlpha(), 0f);
        assertEquals(1f, addedView.getAlpha(), 0f);
    }
}
