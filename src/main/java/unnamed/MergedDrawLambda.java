/*
 * Fills a path with the brush: kind 6 the path of a PathOutline, kind 7 a ShapePath.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MergedDrawLambda implements Function1<DrawingScope, Unit> {
    private final Object target;
    private final int kind;
    private final ColorBrush brush;

    public MergedDrawLambda(Object target, int kind, ColorBrush brush) {
        this.target = target;
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public Unit invoke(DrawingScope scope) {
        ShapePath path = kind == 6 ? ((PathOutline) target).path : (ShapePath) target;
        DrawingScope.drawPathDefaults(scope, path, brush, 0f, null, 0x3c);
        return Unit.INSTANCE;
    }
}
