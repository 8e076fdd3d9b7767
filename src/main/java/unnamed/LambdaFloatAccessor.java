/*
 * Adapts a getter lambda and a setter lambda to FloatSlot. get converts the getter's result
 * through Number, so any numeric type works, and set passes the value straight to the setter.
 */
package unnamed;

public final class LambdaFloatAccessor extends FloatSlot {
    public final ValueSupplierLambda valueGetter;
    public final ValueConsumerLambda valueSetter;

    public LambdaFloatAccessor(ValueSupplierLambda getter, ValueConsumerLambda setter) {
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
