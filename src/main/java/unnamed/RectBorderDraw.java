/*
 * Draws a rectangle of size at offset (both packed as SizeMaker packs them) with the brush in
 * style. kind is the one kind there is, 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RectBorderDraw implements Function1<DrawingScope, Unit> {
    private final ColorBrush brush;
    private final long offset;
    private final long size;
    private final PaintStyleSpec style;

    public RectBorderDraw(ColorBrush brush, long offset, long size, PaintStyleSpec style, int kind) {
        this.brush = brush;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public Unit invoke(DrawingScope scope) {
        float left = SizeMath.width(offset);
        float top = SizeMath.height(offset);
        scope.getDrawContext().getCanvas().canvas().drawRect(left, top, left + SizeMath.width(size),
            top + SizeMath.height(size), DrawingScope.paint(brush, style));
        return Unit.INSTANCE;
    }
}
