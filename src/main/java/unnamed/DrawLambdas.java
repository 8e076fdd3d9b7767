/*
 * Shared draw blocks: contentOnly adds nothing, leaving only the content beneath.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambdas {
    public static final Function1<DrawingScope, Unit> contentOnly = scope -> Unit.INSTANCE;

    private DrawLambdas() {
    }
}
