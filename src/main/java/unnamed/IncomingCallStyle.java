/*
 * A call card: the caller, and the answer and decline intents of an incoming call (call type 1;
 * the app posts no other).
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public final class IncomingCallStyle extends NotificationStyle {
    public int callType;
    public PersonInfo person;
    public PendingIntent answerIntent;
    public PendingIntent declineIntent;
    public PendingIntent hangUpIntent;

    @Override
    Notification.Style toPlatform() {
        return Notification.CallStyle.forIncomingCall(person.toPlatform(), declineIntent, answerIntent);
    }
}
