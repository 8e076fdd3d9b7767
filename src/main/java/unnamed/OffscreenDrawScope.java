/*
 * A drawing scope whose params say where it draws: point drawParams at a canvas and size, then
 * draw through it.
 */
package unnamed;

public final class OffscreenDrawScope implements DrawingScope {
    public final ScopeParams drawParams = new ScopeParams();
    public final DrawState drawContext = new DrawState(drawParams);

    @Override
    public DrawState getDrawContext() {
        return drawContext;
    }
}
