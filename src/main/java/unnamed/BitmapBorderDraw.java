/*
 * Draws the cached border bitmap (the BitmapImage in image) at the path bounds' top-left, size
 * pixels of it, through the colour filter when there is one.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapBorderDraw implements Function1<DrawingScope, Unit> {
    private final FloatRect bounds;
    private final ValueRef image;
    private final long size;
    private final BlendColorFilter filter;

    public BitmapBorderDraw(FloatRect bounds, ValueRef image, long size, BlendColorFilter filter) {
        this.bounds = bounds;
        this.image = image;
        this.size = size;
        this.filter = filter;
    }

    @Override
    public Unit invoke(DrawingScope scope) {
        int width = (int) (size >> 32);
        int height = (int) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (filter != null) {
            paint.setColorFilter(filter.nativeFilter);
        }
        scope.getDrawContext().getCanvas().canvas().drawBitmap(((BitmapImage) image.value).bitmap,
            new Rect(0, 0, width, height),
            new RectF(bounds.left, bounds.top, bounds.left + width, bounds.top + height), paint);
        return Unit.INSTANCE;
    }
}
