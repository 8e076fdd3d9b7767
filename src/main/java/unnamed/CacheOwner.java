/*
 * Draws what it caches into a drawing scope (through a kind-0 ScopeDrawLambda).
 */
package unnamed;

public interface CacheOwner {
    void draw(DrawingScope scope);
}
