/*
 * Runs onTap on a tap while enabled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TapHandler {
    public boolean enabled;
    public final Function0<Unit> onTap;

    public TapHandler(boolean enabled, Function0<Unit> onTap) {
        this.enabled = enabled;
        this.onTap = onTap;
    }
}
