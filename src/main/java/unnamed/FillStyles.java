/*
 * The fill style.
 */
package unnamed;

public final class FillStyles {
    /**
     * DrawingScope.paint applies this style whenever it is given a null style.
     */
    public static final PaintStyleSpec fill = new PaintStyleSpec();

    private FillStyles() {
    }
}
