/*
 * A canvas the drawing scopes draw on; save, restore and clipPath act on the Android canvas under
 * it.
 */
package unnamed;

import android.graphics.Canvas;

public interface DrawCanvas {
    Canvas canvas();

    default void save() {
        canvas().save();
    }

    default void restore() {
        canvas().restore();
    }

    default void clipPath(ShapePath path) {
        canvas().clipPath(((PathWrapper) path).internalPath);
    }
}
