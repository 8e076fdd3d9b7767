/*
 * A bitmap config as a number: 0 is ARGB_8888, 1 is ALPHA_8.
 */
package unnamed;

public final class BitmapConfig {
    public final int value;

    public BitmapConfig(int value) {
        this.value = value;
    }
}
