/*
 * An outline given as a path.
 */
package unnamed;

public final class PathOutline implements ShapeOutline {
    public final ShapePath path;

    public PathOutline(ShapePath path) {
        this.path = path;
    }
}
