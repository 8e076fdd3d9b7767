/*
 * Colour filters from API 29 on: a BlendModeColorFilter of the colour and the numbered blend mode
 * (numbered as android.graphics.BlendMode lists them).
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public final class ModernColorFilters {
    public static final ModernColorFilters instance = new ModernColorFilters();

    private ModernColorFilters() {
    }

    public ColorFilter create(long color, int blendMode) {
        return new BlendModeColorFilter(ColorConversions.toArgb(color), BlendMode.values()[blendMode]);
    }
}
