/*
 * Draws into a drawing scope (through a kind-2 ScopeDrawLambda).
 */
package unnamed;

public interface DrawProvider {
    void draw(DrawingScope scope);
}
