/*
 * Two uses under one name. As a card style: big text (kind 0) or inbox (kind 1). As the composer
 * input's typing style: a typeface, a size in pixels, a colour, underline and strike-through.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Typeface;

public final class TextStyle extends NotificationStyle {
    /** 0 for big text, 1 for inbox. */
    private final int kind;
    /** The big-text card's expanded text. */
    public CharSequence bigText;

    public Typeface typeface;
    public float textSize;
    public int color;
    public boolean underline;
    public boolean strike;

    public TextStyle(int kind) {
        this.kind = kind;
    }

    public TextStyle(Typeface typeface, float textSize, int color, boolean underline, boolean strike) {
        this(0);
        this.typeface = typeface;
        this.textSize = textSize;
        this.color = color;
        this.underline = underline;
        this.strike = strike;
    }

    @Override
    Notification.Style toPlatform() {
        return kind == 0 ? new Notification.BigTextStyle().bigText(bigText) : new Notification.InboxStyle();
    }
}
