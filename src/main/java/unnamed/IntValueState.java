/*
 * A state holding one int.
 */
package unnamed;

/**
 * Holds a plain int. A read returns the last value set, with no synchronisation or change notice.
 */
public final class IntValueState {
    private int value;

    public IntValueState(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
