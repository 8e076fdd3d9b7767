/*
 * Adapts a getter lambda and a setter lambda to FloatSlot. get converts the getter's result
 * through Number, so any numeric type works, and set passes the value straight to the setter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaFloatAccessor extends FloatSlot {
    public final Function0 valueGetter;
    public final Function1 valueSetter;

    public LambdaFloatAccessor(Function0 getter, Function1 setter) {
        this.valueGetter = getter;
        this.valueSetter = setter;
    }

    @Override
    public float get() {
        return ((Number) valueGetter.invoke()).floatValue();
    }

    @Override
    public void set(float value) {
        valueSetter.invoke(value);
    }
}
