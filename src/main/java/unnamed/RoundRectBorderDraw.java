/*
 * Draws the border of a rounded rectangle whose corners all have radius. A border that covers the
 * shape fills it; a radius under half the stroke fills it outside the inner rectangle inset by the
 * stroke width; otherwise the rectangle of size at topLeft is stroked with the radius less half
 * the stroke.
 */
package unnamed;

import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundRectBorderDraw implements Function1<DrawingScope, Unit> {
    private final boolean fill;
    private final ColorBrush brush;
    private final long radius;
    private final float halfStroke;
    private final float strokeWidth;
    private final long topLeft;
    private final long size;
    private final StrokeSpec stroke;

    public RoundRectBorderDraw(boolean fill, ColorBrush brush, long radius, float halfStroke, float strokeWidth,
            long topLeft, long size, StrokeSpec stroke) {
        this.fill = fill;
        this.brush = brush;
        this.radius = radius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.size = size;
        this.stroke = stroke;
    }

    @Override
    public Unit invoke(DrawingScope scope) {
        Canvas canvas = scope.getDrawContext().getCanvas().canvas();
        float width = SizeMath.width(scope.getSize());
        float height = SizeMath.height(scope.getSize());
        if (fill || SizeMath.width(radius) < halfStroke) {
            canvas.save();
            if (!fill) {
                canvas.clipOutRect(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
            }
            canvas.drawRoundRect(0f, 0f, width, height, SizeMath.width(radius), SizeMath.height(radius),
                DrawingScope.paint(brush, null));
            canvas.restore();
        } else {
            long inner = CornerRadii.shrink(radius, halfStroke);
            float left = SizeMath.width(topLeft);
            float top = SizeMath.height(topLeft);
            canvas.drawRoundRect(left, top, left + SizeMath.width(size), top + SizeMath.height(size),
                SizeMath.width(inner), SizeMath.height(inner), DrawingScope.paint(brush, stroke));
        }
        return Unit.INSTANCE;
    }
}
