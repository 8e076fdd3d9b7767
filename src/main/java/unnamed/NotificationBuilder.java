/*
 * Collects a card's parts the way the notifiers set them (fields, flags on the notification,
 * extras, people and a style) and builds the platform notification from them.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class NotificationBuilder {
    /** Texts longer than this are cut. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    /** Holds the small icon, the time, the delete intent and the flags until build. */
    public final Notification notification = new Notification();
    /**
     * addExtras merges into this bundle, so a later bundle overwrites keys it shares with an
     * earlier one.
     */
    private final Bundle extras = new Bundle();
    private Bitmap largeIcon;
    private NotificationStyle style;
    /**
     * Each person is added to the platform builder in list order at build.
     */
    public final List<PersonInfo> people = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int color;
    public int priority;
    public int visibility;
    public String category;
    /**
     * Starts true, so the card shows its time unless a caller clears this.
     */
    public boolean showWhen = true;
    public String groupKey;
    public boolean groupSummary;
    public int groupAlertBehavior;
    public String shortcutId;
    public LocusId locusId;
    public long timeoutAfter;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Null and texts of up to 5120 characters come back unchanged. A 6000-character text becomes
     * its first 5120.
     */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) return text;
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    /**
     * The mask may hold several bits. True sets all of them, and false clears only them: flags
     * 0x12 with mask 0x2 and false become 0x10.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public void addExtras(Bundle more) {
        extras.putAll(more);
    }

    public Notification build() {
        // The full-screen intent counts as high priority only when FLAG_HIGH_PRIORITY was set
        // through setFlag. The style is converted here, so changes made to it before build still
        // count.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(fullScreenIntent,
                        (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setPriority(priority)
                .setVisibility(visibility)
                .setCategory(category)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setGroupAlertBehavior(groupAlertBehavior)
                .setLargeIcon(largeIcon)
                .setShortcutId(shortcutId)
                .setLocusId(locusId)
                .setTimeoutAfter(timeoutAfter)
                .setStyle(style != null ? style.toPlatform() : null)
                .addExtras(extras);
        for (PersonInfo person : people) {
            builder.addPerson(person.toPlatform());
        }
        Notification built = builder.build();
        // build sets flags from its own settings, such as the group summary. OR-ing keeps those
        // and adds the ones set through setFlag, so setFlag(false) cannot clear a flag the builder
        // sets.
        built.flags |= notification.flags;
        return built;
    }
}
