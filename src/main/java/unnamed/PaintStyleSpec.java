/*
 * How a shape is painted: this base fills it (FillStyles.fill); StrokeSpec strokes it.
 */
package unnamed;

import android.graphics.Paint;

public class PaintStyleSpec {
    void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }
}
