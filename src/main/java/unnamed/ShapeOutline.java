/*
 * A shape's outline: a RectOutline, a RoundedOutline or a PathOutline.
 */
package unnamed;

public interface ShapeOutline {
}
