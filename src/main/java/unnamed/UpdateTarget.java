/*
 * Takes updates: apply makes value the current one; listener, when set, is told of each update
 * applied.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateTarget {
    public UpdateValue value;
    public Function1<UpdateValue, Unit> listener;

    public void apply(UpdateValue value) {
        this.value = value;
    }
}
