/*
 * Stand-in for androidx.core's IconCompat (an AAR, not on the compile class path), with the
 * members the app calls under the names it calls them: d(bitmap) makes a bitmap icon, new
 * IconCompat(5) with b set is an adaptive bitmap icon, createFromIcon keeps a posted card's
 * platform icon. toIcon gives the platform Icon.
 */
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    /** -1: a platform icon; 1: a bitmap; 5: an adaptive bitmap. */
    private final int type;
    public Bitmap b;
    private Icon icon;

    public IconCompat(int type) {
        this.type = type;
    }

    public static IconCompat d(Bitmap bitmap) {
        IconCompat icon = new IconCompat(1);
        icon.b = bitmap;
        return icon;
    }

    public static IconCompat createFromIcon(Icon icon) {
        IconCompat compat = new IconCompat(-1);
        compat.icon = icon;
        return compat;
    }

    public Icon toIcon() {
        return type == -1 ? icon : type == 5 ? Icon.createWithAdaptiveBitmap(b) : Icon.createWithBitmap(b);
    }
}
