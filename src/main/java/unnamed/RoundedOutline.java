/*
 * The outline of a rounded rectangle.
 */
package unnamed;

public final class RoundedOutline implements ShapeOutline {
    public final RoundedBox rect;

    public RoundedOutline(RoundedBox rect) {
        this.rect = rect;
    }
}
