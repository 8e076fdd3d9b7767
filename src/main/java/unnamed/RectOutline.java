/*
 * The outline of a plain rectangle filling the size.
 */
package unnamed;

public final class RectOutline implements ShapeOutline {
}
