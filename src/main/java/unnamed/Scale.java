/*
 * The scale content has before it enters or after it exits, about a packed transform origin.
 */
package unnamed;

public final class Scale {
    public final float scale;
    public final long transformOrigin;

    public Scale(float scale, long transformOrigin) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
    }
}
