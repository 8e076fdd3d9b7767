/*
 * Specs of the layer animations. Animations here reach their targets at once, so a spec only
 * names the animation it times.
 */
package unnamed;

public final class TransitionSpecs {
    public static final Object ORIGIN_SPEC = "origin";
    public static final Object OFFSET_SPEC = "offset";

    private TransitionSpecs() {
    }
}
