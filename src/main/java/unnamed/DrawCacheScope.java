/*
 * The scope a border's drawing is built in: the density, and the size and layout direction in
 * params. drawWith makes the drawing: given a Canvas, it runs the block there over params' size.
 */
package unnamed;

import android.graphics.Canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawCacheScope implements DensityInfo, CacheScope {
    private final float density;
    public final ScopeParams params = new ScopeParams();

    public DrawCacheScope(float density, long size, LayoutDirection layoutDirection) {
        this.density = density;
        params.size = size;
        params.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return density;
    }

    public Function1<Canvas, Unit> drawWith(Function1<DrawingScope, Unit> block) {
        return canvas -> {
            OffscreenDrawScope scope = new OffscreenDrawScope();
            AndroidDrawCanvas target = new AndroidDrawCanvas();
            target.nativeCanvas = canvas;
            scope.drawParams.canvas = target;
            scope.drawParams.size = params.size;
            return block.invoke(scope);
        };
    }
}
