/*
 * Animates a list's items: holds the items whose remove or add animation is running, collects the
 * items whose animation finished, and is finished once no animation is pending.
 */
package unnamed;

import java.util.ArrayList;

public class ListItemAnimator {
    public final ArrayList<ItemHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<ItemHolder> addAnimations = new ArrayList<>();
    public final ArrayList<ItemHolder> finishedHolders = new ArrayList<>();
    public boolean finished;

    public void notifyAnimationFinished(ItemHolder holder) {
        finishedHolders.add(holder);
    }

    public void finishWhenIdle() {
        if (removeAnimations.isEmpty() && addAnimations.isEmpty()) {
            finished = true;
        }
    }
}
