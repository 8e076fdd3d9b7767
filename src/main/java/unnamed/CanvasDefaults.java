/*
 * The canvas a new AndroidDrawCanvas holds until it is given one to draw on.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasDefaults {
    public static final Canvas emptyCanvas = new Canvas();

    private CanvasDefaults() {
    }
}
