/*
 * The platform notification manager, as the notifiers and receivers use it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

/**
 * Wraps the platform notification manager, fetched once from the context's system services. notify
 * posts a card under a tag and id. cancel takes the id before the tag and hands them on in
 * tag-then-id order. getActiveNotifications returns the cards this app has posted.
 */
public final class NotificationManagerWrapper {
    private final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    public void cancel(int id, String tag) {
        manager.cancel(tag, id);
    }

    public StatusBarNotification[] getActiveNotifications() {
        return manager.getActiveNotifications();
    }
}
