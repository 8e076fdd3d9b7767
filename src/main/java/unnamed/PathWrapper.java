/*
 * A ShapePath over an Android Path. tmpBounds is kept for bounds queries.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper implements ShapePath {
    public final Path internalPath = new Path();
    public RectF tmpBounds;

    public void reset() {
        internalPath.reset();
    }

    /**
     * Makes this path first combined with second; operation as Path.Op numbers them (0
     * difference, 1 intersect, 2 union, 3 xor, 4 reverse difference).
     */
    public void combine(PathWrapper first, ShapePath second, int operation) {
        internalPath.op(first.internalPath, ((PathWrapper) second).internalPath, Path.Op.values()[operation]);
    }
}
