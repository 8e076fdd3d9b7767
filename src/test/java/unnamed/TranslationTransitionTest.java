/*
 * Robolectric tests for TranslationTransition, which moves a view to a start translation, restores
 * its own translation and shares a position array with a holder view through a tag. The
 * constructor takes the tag off the holder, applying the start position puts it back, restoring
 * writes the view's screen location into it, and ending the transition removes it. Cancel and
 * animation-end callbacks are checked for where they leave the translation.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.skillway.syncra.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslationTransitionTest {
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final View holder = new View(RuntimeEnvironment.getApplication());

    private void assertTranslation(float x, float y) {
        assertEquals(x, view.getTranslationX(), 0f);
        assertEquals(y, view.getTranslationY(), 0f);
    }

    @Test
    public void movesToStartRecordsPositionAndRestores() {
        // Recognisable array, so the test can confirm the same array is reused and filled in.
        int[] left = {-1, -1};
        holder.setTag(R.id.transition_position, left);
        view.setTranslationX(7f);
        view.setTranslationY(3f);
        TranslationTransition transition = new TranslationTransition(view, holder, 20f, 30f);
        assertNull(holder.getTag(R.id.transition_position));

        transition.applyStartPosition();
        assertTranslation(20f, 30f);
        assertSame(left, holder.getTag(R.id.transition_position));

        // Restoring brings back the view's own translation of 7 and 3, and writes its screen
        // location into the shared array.
        transition.restorePosition();
        assertTranslation(7f, 3f);
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        assertArrayEquals(screen, left);
        transition.onTransitionEnd(null);
        assertNull(holder.getTag(R.id.transition_position));
    }

    @Test
    public void cancelSnapsBackAndKeepsTag() {
        TranslationTransition transition = new TranslationTransition(view, holder, 20f, 30f);
        transition.applyStartPosition();
        view.setTranslationX(50f);
        // Cancel snaps the view back to the start position, discarding the 50 set above, and the
        // following transition end leaves the tag in place.
        transition.onAnimationCancel(null);
        assertTranslation(20f, 30f);
        transition.onTransitionEnd(null);
        assertNotNull(holder.getTag(R.id.transition_position));
    }

    @Test
    public void onlyForwardEndResetsTranslation() {
        TranslationTransition transition = new TranslationTransition(view, holder, 20f, 30f);
        view.setTranslationX(50f);
        // A reverse end leaves the translation untouched; only the forward end resets it to the
        // start position.
        transition.onAnimationEnd(null, true);
        assertTranslation(50f, 0f);
        transition.onAnimationEnd(null);
        assertTranslation(20f, 30f);
    }
}
