/*
 * A colour filter that blends a colour with the given blend mode; nativeFilter is the Android
 * ColorFilter built from that colour and mode, the one a paint uses.
 */
package unnamed;

import android.graphics.ColorFilter;

public final class BlendColorFilter {
    public final ColorFilter nativeFilter;

    public BlendColorFilter(long color, int blendMode, ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
