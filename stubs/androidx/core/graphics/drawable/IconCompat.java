/*
 * Stand-in for androidx.core's IconCompat (an AAR, not on the compile class path), with the
 * members the app calls: createWithBitmap and createWithAdaptiveBitmap make bitmap icons,
 * createFromIcon keeps a posted card's platform icon. toIcon gives the platform Icon.
 */
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    /** -1: a platform icon; 1: a bitmap; 5: an adaptive bitmap. */
    private final int type;
    private Bitmap bitmap;
    private Icon icon;

    private IconCompat(int type) {
        this.type = type;
    }

    public static IconCompat createWithBitmap(Bitmap bitmap) {
        IconCompat icon = new IconCompat(1);
        icon.bitmap = bitmap;
        return icon;
    }

    public static IconCompat createWithAdaptiveBitmap(Bitmap bitmap) {
        IconCompat icon = new IconCompat(5);
        icon.bitmap = bitmap;
        return icon;
    }

    public static IconCompat createFromIcon(Icon icon) {
        IconCompat compat = new IconCompat(-1);
        compat.icon = icon;
        return compat;
    }

    public Icon toIcon() {
        return type == -1 ? icon : type == 5 ? Icon.createWithAdaptiveBitmap(bitmap) : Icon.createWithBitmap(bitmap);
    }
}
