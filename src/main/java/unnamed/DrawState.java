/*
 * A drawing scope's context: its canvas and size are read from and written to the scope's
 * params; transform moves that canvas; layer is the DrawLayer being drawn, if any.
 */
package unnamed;

public final class DrawState {
    private final ScopeParams params;
    public final TransformOps transform = new TransformOps(this);
    public DrawLayer layer;

    public DrawState(ScopeParams params) {
        this.params = params;
    }

    public DrawCanvas getCanvas() {
        return params.canvas;
    }

    public long getSize() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }
}
