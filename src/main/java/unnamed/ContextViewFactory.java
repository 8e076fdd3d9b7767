/*
 * Creates a ViewImpl for a Context from an id and a ViewConfig.
 */
package unnamed;

import android.content.Context;

public interface ContextViewFactory {
    ViewImpl createView(Context context, String id, ViewConfig config);
}
