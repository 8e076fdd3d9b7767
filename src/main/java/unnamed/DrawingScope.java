/*
 * A scope that draws on its context's canvas. Colours and brushes are packed as
 * ColorConversions reads them.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public interface DrawingScope {
    DrawState getDrawContext();

    default long getSize() {
        return getDrawContext().getSize();
    }

    default long getCenter() {
        long size = getSize();
        return OffsetMath.of(SizeMath.width(size) / 2f, SizeMath.height(size) / 2f);
    }

    /**
     * Draws a rectangle of size at the origin. mask marks the arguments left at their defaults
     * (bit 1 top-left, 3 alpha, 4 style, 5 colour filter, 6 blend mode); without bit 6 the blend
     * mode given is Clear, so the rectangle is cleared.
     */
    static void drawRectDefaults(DrawingScope scope, long color, long size, int mask) {
        Paint paint = paint(new ColorBrush(color), null);
        if ((mask & 0x40) == 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        scope.getDrawContext().getCanvas().canvas().drawRect(0f, 0f, SizeMath.width(size), SizeMath.height(size), paint);
    }

    /**
     * Draws path with brush in style (filled when null). mask marks the arguments left at their
     * defaults (bit 2 alpha, 3 style, 4 colour filter, 5 blend mode); without bit 5 the blend mode
     * given is Clear, so the path's area is cleared. Alpha is always left at its default here.
     */
    static void drawPathDefaults(DrawingScope scope, ShapePath path, ColorBrush brush, float alpha, PaintStyleSpec style, int mask) {
        Paint paint = paint(brush, style);
        if ((mask & 0x20) == 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        scope.getDrawContext().getCanvas().canvas().drawPath(((PathWrapper) path).internalPath, paint);
    }

    /** An anti-aliased paint of brush's colour (a paint's black without one) in style (fill when null). */
    static Paint paint(ColorBrush brush, PaintStyleSpec style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            paint.setColor(ColorConversions.toArgb(brush.color));
        }
        (style == null ? FillStyles.fill : style).applyTo(paint);
        return paint;
    }
}
