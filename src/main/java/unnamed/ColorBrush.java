/*
 * A brush of one colour, packed as ColorConversions reads it.
 */
package unnamed;

public final class ColorBrush {
    public final long color;

    public ColorBrush(long color) {
        this.color = color;
    }
}
