/*
 * Paints a layer: onDrawLayer, when set, is given the canvas and the DrawLayer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayerPainter {
    public Function2<DrawCanvas, DrawLayer, Unit> onDrawLayer;
}
