/*
 * Prepares a view for binding. Nothing in the files tells of any work beyond taking the view, so
 * the view is left as it is.
 */
package unnamed;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static void prepare(View view) {
    }
}
