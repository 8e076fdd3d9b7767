/*
 * What an enter or exit transition does; scale is null when it does not scale.
 */
package unnamed;

public final class TransitionData {
    public final Scale scale;

    public TransitionData(Scale scale) {
        this.scale = scale;
    }
}
