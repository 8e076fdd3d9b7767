/*
 * Blend modes are numbered as Android's BlendMode lists them (0 Clear, 3 SrcOver, 5 SrcIn, ...);
 * the first twelve (Clear to Xor) are PorterDuff.Mode's first twelve in the same order.
 */
package unnamed;

import android.graphics.PorterDuff;

public final class BlendModeMapper {
    private BlendModeMapper() {
    }

    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        return PorterDuff.Mode.values()[blendMode];
    }
}
