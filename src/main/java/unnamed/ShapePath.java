/*
 * A path a shape is drawn along (a PathWrapper over an Android Path).
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public interface ShapePath {
    /**
     * Adds the rectangle counter-clockwise, the same direction addRoundRect uses.
     */
    static void addRect(PathWrapper path, FloatRect rect) {
        path.internalPath.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CCW);
    }

    /**
     * Android reads the eight radii as x,y pairs from the top-left corner clockwise. Each packed
     * corner gives its width as x and its height as y, so a top-right radius of (4, 2) fills
     * radii[2] and radii[3].
     */
    static void addRoundRect(PathWrapper path, RoundedBox box) {
        float[] radii = new float[8];
        long[] corners = {box.topLeftRadius, box.topRightRadius, box.bottomRightRadius, box.bottomLeftRadius};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = SizeMath.width(corners[i]);
            radii[2 * i + 1] = SizeMath.height(corners[i]);
        }
        path.internalPath.addRoundRect(new RectF(box.left, box.top, box.right, box.bottom), radii, Path.Direction.CCW);
    }
}
