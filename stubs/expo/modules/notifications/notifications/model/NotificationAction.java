/*
 * Stand-in for Expo's NotificationAction model: an action a notification answers with, known by
 * its identifier; the title and whether it opens the app are the caller's (every action here
 * opens it).
 */
package expo.modules.notifications.notifications.model;

public class NotificationAction {
    private final String identifier;

    public NotificationAction(String identifier, String title, boolean opensAppToForeground) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
