/*
 * Names one alignment line (e.g. a baseline).
 */
package unnamed;

public final class LineKey {
}
