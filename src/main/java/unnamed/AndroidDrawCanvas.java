/*
 * The DrawCanvas over an android.graphics.Canvas. nativeCanvas starts as the shared empty canvas
 * and is pointed at the canvas to draw on.
 */
package unnamed;

import android.graphics.Canvas;

public final class AndroidDrawCanvas implements DrawCanvas {
    public Canvas nativeCanvas = CanvasDefaults.emptyCanvas;

    @Override
    public Canvas canvas() {
        return nativeCanvas;
    }
}
