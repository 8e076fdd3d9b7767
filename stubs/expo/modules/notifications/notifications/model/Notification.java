/*
 * Stand-in for Expo's Notification model: a notification as the app shows it, made from its
 * request.
 */
package expo.modules.notifications.notifications.model;

public class Notification {
    private final NotificationRequest notificationRequest;

    public Notification(NotificationRequest notificationRequest) {
        this.notificationRequest = notificationRequest;
    }

    public NotificationRequest getNotificationRequest() {
        return notificationRequest;
    }
}
