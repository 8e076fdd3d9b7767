/*
 * A card's style, kept as the app's own object: NotificationBuilder builds it into the platform
 * style, whose build writes the style's content into the card's extras, and
 * restoreFromCompatExtras reads a posted card's extras back into it.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public class NotificationStyle {

    /** The platform style the card is built with; none leaves the card plain. */
    Notification.Style toPlatform() {
        return null;
    }

    /** Reads back what this style wrote into a posted card's extras; nothing by default. */
    void restoreFromCompatExtras(Bundle extras) {}
}
