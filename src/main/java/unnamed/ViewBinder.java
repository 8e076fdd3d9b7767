/*
 * Singleton whose bind only passes the view to ViewSupport.prepare and ignores the binding.
 */
package unnamed;

import android.view.View;

public final class ViewBinder {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public final void bind(View view, BindingState binding) {
        ViewSupport.prepare(view);
    }
}
