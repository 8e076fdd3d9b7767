/*
 * A float value that can be read and written.
 */
package unnamed;

public abstract class FloatSlot {
    public abstract float get();

    public abstract void set(float value);
}
