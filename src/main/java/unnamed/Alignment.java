/*
 * Places a packed size inside a packed space; returns the packed offset.
 */
package unnamed;

public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
