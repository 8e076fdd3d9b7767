/*
 * A draw block bound to its owner: invoked with a DrawingScope, it has the owner draw there. Kind 0
 * binds a CacheOwner, kind 2 a DrawProvider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeDrawLambda implements Function1<DrawingScope, Unit> {
    public final int kind;
    public final Object owner;

    public ScopeDrawLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(DrawingScope scope) {
        if (kind == 0) {
            ((CacheOwner) owner).draw(scope);
        } else {
            ((DrawProvider) owner).draw(scope);
        }
        return Unit.INSTANCE;
    }
}
