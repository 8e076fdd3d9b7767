/*
 * A conversation card: the user, an optional conversation title, whether it is a group
 * conversation, and its messages, oldest first. The platform style writes them into the card's
 * extras; restoreFromCompatExtras reads them back so that a later push adds to the history.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class MessagingStyle extends NotificationStyle {
    private PersonInfo user;
    public CharSequence conversationTitle;
    public boolean groupConversation;
    public final List<StyleMessage> messages = new ArrayList<>();

    public MessagingStyle(PersonInfo user) {
        this.user = user;
    }

    /** Empty until restoreFromCompatExtras fills it. */
    public MessagingStyle() {}

    @Override
    Notification.Style toPlatform() {
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.toPlatform())
                .setConversationTitle(conversationTitle)
                .setGroupConversation(groupConversation);
        for (StyleMessage message : messages) {
            style.addMessage(message.text, message.time,
                    message.sender != null ? message.sender.toPlatform() : null);
        }
        return style;
    }

    @Override
    void restoreFromCompatExtras(Bundle extras) {
        user = PersonInfo.fromPlatform(extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON));
        conversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        groupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
        Parcelable[] posted = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (posted == null) return;
        for (Parcelable entry : posted) {
            Bundle message = (Bundle) entry;
            messages.add(new StyleMessage(message.getCharSequence("text"), message.getLong("time"),
                    PersonInfo.fromPlatform(message.getParcelable("sender_person"))));
        }
    }
}
