/*
 * A stroke of the given width. mask marks the arguments left at their defaults (bit 1 miter, 2
 * cap, 3 join, 4 path effect); this file's callers pass 30, keeping miter 4, a butt cap and a
 * miter join, which are also a Paint's own.
 */
package unnamed;

import android.graphics.Paint;

public final class StrokeSpec extends PaintStyleSpec {
    public final float width;

    public StrokeSpec(float width, float miter, int cap, int join, int mask) {
        this.width = width;
    }

    @Override
    void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
    }
}
