/*
 * A graphics layer's settings. Colours are packed as ColorConversions reads them;
 * transformOrigin packs the pivot's x and y fractions as SizeMaker does.
 */
package unnamed;

public class LayerSettings {
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float shadowElevation;
    public float cameraDistance;
    public long transformOrigin;
    public OutlineShape shape;
    public boolean clip;
    public long ambientColor;
    public long spotColor;
}
