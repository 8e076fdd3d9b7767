/*
 * What a BorderNode keeps between draws: the combined path, the offscreen bitmap, the canvas over
 * it and the draw scope that draws into it.
 */
package unnamed;

public final class BorderBuffers {
    public PathWrapper path;
    public BitmapImage image;
    public AndroidDrawCanvas canvas;
    public OffscreenDrawScope drawScope;
}
