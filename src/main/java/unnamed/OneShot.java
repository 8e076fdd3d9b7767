/*
 * Whether the one resume shared by all SwitchLambda instances of kind 10 has happened.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShot {
    public static final AtomicBoolean fired = new AtomicBoolean();

    private OneShot() {
    }
}
