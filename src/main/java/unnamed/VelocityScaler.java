/*
 * Scales a fling velocity (x and y packed as SizeMaker packs them) by scaleFactor, each part kept
 * within plus or minus bounds.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class VelocityScaler {
    public final long scaleFactor;
    public final long bounds;

    public VelocityScaler(long scaleFactor, long bounds) {
        this.scaleFactor = scaleFactor;
        this.bounds = bounds;
    }

    public static long scale(VelocityScaler scaler, long scaleFactor, long velocity, long bounds) {
        float x = SizeMath.width(velocity) * SizeMath.width(scaleFactor);
        float y = SizeMath.height(velocity) * SizeMath.height(scaleFactor);
        float maxX = SizeMath.width(bounds);
        float maxY = SizeMath.height(bounds);
        return SizeMaker.of(RangesKt.coerceIn(x, -maxX, maxX), RangesKt.coerceIn(y, -maxY, maxY));
    }
}
