/*
 * A layer drawn by drawBlock, clipped to clipPath when clip and usesPathClip are both on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLayer {
    public boolean clip;
    public boolean usesPathClip;
    public ShapePath clipPath;
    public Function1<DrawingScope, Unit> drawBlock;
}
