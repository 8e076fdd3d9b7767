/*
 * The marker for no value.
 */
package unnamed;

public final class Sentinels {
    public static final Sentinel none = new Sentinel();

    private Sentinels() {
    }
}
