/*
 * Turns one push message into a chat-style Android notification and keeps a group summary above
 * it. postMessage reads the payload fields, builds the card, and then takes one of two paths. When
 * a sender name is present, it reloads the messaging style already posted under the same tag and
 * id 0 through loadAccumulatingStyle and recoverStyle, appends the new message, and may publish a
 * long-lived shortcut taken from a deep link. Otherwise the card uses a big-text style. In both
 * cases the serialized request is attached to the extras, the card is posted, and the summary is
 * reposted. downloadBitmap, circleCrop and getNotificationIcon supply the avatar and the small
 * icon.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.RemoteMessage;

import expo.modules.notifications.notifications.model.Notification;
import expo.modules.notifications.notifications.model.NotificationAction;
import expo.modules.notifications.service.NotificationsService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Posts Syncra message cards as Android conversations.
 */
public final class MessageNotifier {

    /**
     * Supplies the notification manager, resources, package name and shortcut publishing for every
     * post.
     */
    public final Context context;

    public MessageNotifier(Context context) {
        this.context = context;
    }

    /**
     * Shared by every message card and the summary so they group together; it also starts the
     * summary's tag.
     */
    public static final String GROUP_KEY = "syncra-messages";

    private static final String LOG_TAG = "SyncraPushStyle";

    /** The service's request, serialized into the card's extras. */
    private static final String REQUEST_EXTRA = "expo.notification_request";

    /** Posts one push as a message card and refreshes the group summary it sits under. */
    public final void postMessage(Notification notification, RemoteMessage message) {
        Map<String, String> data = message.getData();
        Context context = this.context;
        NotificationManagerWrapper manager = new NotificationManagerWrapper(context);
        // The request identifier is the card's tag, so pushes with the same identifier replace one
        // card and can add to its message history.
        String tag = notification.getNotificationRequest().getIdentifier();
        // The cast requires getData() to return an ArrayMap; any other map type throws
        // ClassCastException here and nothing is posted.
        SimpleArrayMap fields = (ArrayMap) data;

        String channelId = (String) fields.get("channelId");
        if (channelId == null) channelId = "messages";

        String title = (String) fields.get("title");
        if (title == null) title = "";

        String text = (String) fields.get("message");
        String line = (String) fields.get("line");
        // The "line" field wins over "message" for the card body: with line null and message "hi"
        // the body is "hi", and with both null it is "".
        String body = line != null ? line : (text != null ? text : "");

        String readAtRaw = (String) fields.get("readAt");
        // When readAt is absent or toLongOrNull gives null, the push's sent time is used, and when
        // that is zero or negative, the current clock is used; the result is both the card's
        // timestamp and the message's time.
        Long readAtMillis = readAtRaw != null ? StringsKt.toLongOrNull(readAtRaw) : null;
        if (readAtMillis == null) {
            long sentMillis = message.getSentTime();
            if (sentMillis <= 0) sentMillis = System.currentTimeMillis();
            readAtMillis = sentMillis;
        }

        String imageUrl = (String) fields.get("imageUrl");
        // The download runs on the calling thread, so this call blocks until the image arrives or
        // downloadBitmap gives up and returns null.
        Bitmap avatar = imageUrl != null ? downloadBitmap(imageUrl) : null;

        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        android.app.Notification platformNotification = builder.notification;
        platformNotification.icon = getNotificationIcon();
        builder.color = -14981377; // 0xFF1B66FF
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        // The collapsed text prefers the raw message over line: with line "L" and message "M", the
        // card shows "M" while the messaging style below gets "L".
        builder.contentText = NotificationBuilder.limitCharSequenceLength(text != null ? text : body);
        builder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
        builder.category = "msg";
        builder.priority = android.app.Notification.PRIORITY_HIGH;
        platformNotification.when = readAtMillis;
        builder.showWhen = true;
        builder.groupKey = GROUP_KEY;
        NotificationsService.Companion companion = NotificationsService.Companion;
        // A tap delivers the DEFAULT action for this notification through the notifications
        // service, and a dismissal reports a grouped deletion.
        builder.contentIntent = companion.createNotificationResponseIntent(
                context, notification,
                new NotificationAction(
                        "expo.modules.notifications.actions.DEFAULT", null, true));
        platformNotification.deleteIntent = companion.createGroupedNotificationDeletedIntent(
                context, notification);
        if (avatar != null) builder.setLargeIcon(avatar);

        String senderName = (String) fields.get("senderName");
        // A non-blank sender name selects the conversation layout; a missing or blank one falls
        // through to big text.
        if (senderName != null && !StringsKt.isBlank(senderName)) {
            String conversationTitle = (String) fields.get("conversation");

            String senderKey = (String) fields.get("senderId");
            // The same circle-cropped avatar serves as the sender's icon, so a failed download
            // leaves the sender without one.
            IconCompat senderIcon = avatar != null ? IconCompat.createWithBitmap(avatar) : null;
            PersonInfo sender = new PersonInfo();
            sender.name = senderName;
            sender.icon = senderIcon;
            sender.uri = null;
            sender.key = senderKey;
            sender.isBot = false;
            sender.isImportant = false;

            // The message history lives only in the posted notification, so a new push appends to
            // whatever style that card still carries.
            MessagingStyle style = loadAccumulatingStyle(manager, tag);
            style.conversationTitle = conversationTitle;
            // The style is marked as a group conversation exactly when a conversation title was
            // sent.
            style.groupConversation = conversationTitle != null;
            style.messages.add(new StyleMessage(body, readAtMillis.longValue(), sender));
            while (style.messages.size() > 25) {
                style.messages.remove(0);
            }
            // Only the six latest messages stay on the card.
            while (style.messages.size() > 6) {
                // Messages are appended at the end, so removing index 0 drops the oldest: six
                // restored plus one new is seven, and one removal keeps the latest six.
                style.messages.remove(0);
            }
            builder.setStyle(style);

            // A deep link to a chat publishes a long-lived shortcut the card is bound to.
            Pattern deepLinkPattern = ChatShortcuts.DEEP_LINK_PATTERN;
            String shortcutLabel = conversationTitle != null ? conversationTitle : senderName;
            boolean isGroup = conversationTitle != null;
            String deepLink = (String) fields.get("deepLink");
            ShortcutSpec shortcut;
            if (deepLink != null) {
                Matcher matcher = deepLinkPattern.matcher(deepLink);
                // The search starts at index 0 and takes the first match; a deep link with no
                // match leaves the card without a shortcut.
                RegexMatch match = matcher.find(0) ? new RegexMatch(matcher, deepLink) : null;
                if (match != null) {
                    Intent[] intents = new Intent[1];
                    // The whole matched text is the chat id, and capture group 1 equal to "c"
                    // selects which built-in group icon is used.
                    String chatId = match.matcher.group();
                    boolean kindC = Intrinsics.areEqual(match.groupValues().get(1), "c");
                    // The shortcut id and its locus share the value "chat:" plus the match. The
                    // launch URI is the fixed scheme prefix plus the match with one leading "/"
                    // removed, and it is limited to this app's package.
                    String shortcutId = "chat:".concat(chatId);
                    try {
                        shortcut = new ShortcutSpec();
                        shortcut.context = context;
                        shortcut.id = shortcutId;
                        shortcut.shortLabel = shortcutLabel;
                        shortcut.longLived = true;
                        shortcut.locusId = new LocusId(shortcutId);
                        Uri uri = Uri.parse("syncra://".concat(StringsKt.removePrefix(chatId, "/")));
                        intents[0] = new Intent("android.intent.action.VIEW", uri)
                                .setPackage(context.getPackageName());
                        shortcut.intents = intents;
                        // A one-to-one chat lists the sender as the shortcut's person and uses the
                        // avatar when there is one. A group chat always uses one of the two
                        // bundled bitmaps.
                        if (!isGroup) {
                            shortcut.persons = new PersonInfo[]{sender};
                            if (avatar != null) {
                                shortcut.icon = IconCompat.createWithBitmap(avatar);
                            }
                        } else {
                            Bitmap groupAvatar;
                            if (kindC) {
                                groupAvatar = ChatShortcuts.KIND_C_ICON.getValue();
                            } else {
                                groupAvatar = ChatShortcuts.DEFAULT_ICON.getValue();
                            }
                            Objects.requireNonNull(groupAvatar);
                            shortcut.icon = IconCompat.createWithAdaptiveBitmap(groupAvatar);
                        }
                        // These checks run before publishing. A failure throws into the catch
                        // below, like any failure from publishing itself.
                        if (TextUtils.isEmpty(shortcut.shortLabel)) {
                            throw new IllegalArgumentException("Shortcut must have a non-empty label");
                        }
                        Intent[] shortcutIntents = shortcut.intents;
                        if (shortcutIntents == null || shortcutIntents.length == 0) {
                            throw new IllegalArgumentException("Shortcut must have an intent");
                        }
                        ShortcutPublisher.push(context, shortcut);
                    } catch (Exception error) {
                        Log.w(LOG_TAG, "The chat's shortcut was refused; the card shows without it", error);
                        // A refused or failed shortcut only drops the binding; the card is still
                        // posted.
                        shortcut = null;
                    }
                } else {
                    shortcut = null;
                }
            } else {
                shortcut = null;
            }
            if (shortcut != null) {
                String id = shortcut.id;
                builder.shortcutId = id;
                // An existing locus on the builder is kept. Otherwise the shortcut's locus is
                // used, or one is built from the shortcut id.
                if (builder.locusId == null) {
                    LocusId locus = shortcut.locusId;
                    if (locus != null) {
                        builder.locusId = locus;
                    } else if (id != null) {
                        builder.locusId = new LocusId(id);
                    }
                }
                // The shortcut label fills the title only when no title was given.
                if (TextUtils.isEmpty(builder.contentTitle)) {
                    builder.contentTitle = NotificationBuilder.limitCharSequenceLength(shortcut.shortLabel);
                }
            }
        } else {
            // Without a sender the card uses a big-text style.
            TextStyle plainStyle = new TextStyle(0);
            plainStyle.bigText = NotificationBuilder.limitCharSequenceLength(text != null ? text : body);
            builder.setStyle(plainStyle);
        }

        // The serialized request travels in the card's extras.
        byte[] serializedRequest = serializeRequest(notification);
        // A request that could not be serialized returns null, and the card is posted without it.
        if (serializedRequest != null) {
            Bundle extras = new Bundle();
            extras.putByteArray(REQUEST_EXTRA, serializedRequest);
            builder.addExtras(extras);
        }

        // Id 0 with the request tag is the exact pair loadAccumulatingStyle searches for on the
        // next push.
        manager.notify(tag, 0, builder.build());

        // The group summary the message cards sit under.
        NotificationBuilder summary = new NotificationBuilder(context, channelId);
        summary.notification.icon = getNotificationIcon();
        summary.color = -14981377; // 0xFF1B66FF
        summary.groupKey = GROUP_KEY;
        summary.groupSummary = true;
        summary.groupAlertBehavior = android.app.Notification.GROUP_ALERT_CHILDREN; // never the one that makes noise
        summary.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
        summary.category = "msg";
        // The tag is GROUP_KEY with a fixed suffix, and the id is a fixed constant shared by every
        // summary post.
        manager.notify(GROUP_KEY + ":expo-group-summary", 24669629, summary.build());
    }

    /** What a later push for the same notification must append to; fresh when there is none. */
    private static MessagingStyle loadAccumulatingStyle(NotificationManagerWrapper manager, String tag) {
        StatusBarNotification existing = null;
        for (Object candidateObject : manager.getActiveNotifications()) {
            StatusBarNotification candidate = (StatusBarNotification) candidateObject;
            if (Intrinsics.areEqual(candidate.getTag(), tag) && candidate.getId() == 0) {
                existing = candidate;
                break;
            }
        }
        android.app.Notification posted = existing != null ? existing.getNotification() : null;
        NotificationStyle recovered = posted != null ? recoverStyle(posted) : null;
        if (recovered instanceof MessagingStyle) {
            return (MessagingStyle) recovered;
        }
        PersonInfo fallbackSender = new PersonInfo();
        fallbackSender.name = "Syncra";
        fallbackSender.icon = null;
        fallbackSender.uri = null;
        fallbackSender.key = null;
        fallbackSender.isBot = false;
        fallbackSender.isImportant = false;
        return new MessagingStyle(fallbackSender);
    }

    /** Rebuilds the compat style a posted notification was built with, or null when there is none. */
    private static NotificationStyle recoverStyle(android.app.Notification posted) {
        Bundle extras = posted.extras;
        if (extras == null) {
            return null;
        }
        NotificationStyle style;
        String compatTemplate = extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE");
        if (compatTemplate != null) {
            switch (compatTemplate) {
                case "androidx.core.app.NotificationCompat$ProgressStyle":
                    style = new ProgressStyle();
                    break;
                case "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle":
                    style = new DecoratedCustomViewStyle();
                    break;
                case "androidx.core.app.NotificationCompat$BigPictureStyle":
                    style = new BigPictureStyle();
                    break;
                case "androidx.core.app.NotificationCompat$CallStyle":
                    style = new IncomingCallStyle();
                    break;
                case "androidx.core.app.NotificationCompat$InboxStyle":
                    style = new TextStyle(1);
                    break;
                case "androidx.core.app.NotificationCompat$BigTextStyle":
                    style = new TextStyle(0);
                    break;
                case "androidx.core.app.NotificationCompat$MessagingStyle":
                    style = new MessagingStyle();
                    break;
                default:
                    style = null;
                    break;
            }
        } else {
            style = null;
        }
        if (style == null) {
            if (extras.containsKey("android.selfDisplayName")
                    || extras.containsKey("android.messagingStyleUser")) {
                style = new MessagingStyle();
            } else if (extras.containsKey("android.picture") || extras.containsKey("android.pictureIcon")) {
                style = new BigPictureStyle();
            } else if (extras.containsKey("android.bigText")) {
                style = new TextStyle(0);
            } else if (extras.containsKey("android.textLines")) {
                style = new TextStyle(1);
            } else if (extras.containsKey("android.callType")) {
                style = new IncomingCallStyle();
            } else if (extras.containsKey("android.progressSegments")
                    || extras.containsKey("android.progressPoints")) {
                style = new ProgressStyle();
            } else {
                String template = extras.getString("android.template");
                if (template != null) {
                    if (template.equals(android.app.Notification.BigPictureStyle.class.getName())) {
                        style = new BigPictureStyle();
                    } else if (template.equals(android.app.Notification.BigTextStyle.class.getName())) {
                        style = new TextStyle(0);
                    } else if (template.equals(android.app.Notification.InboxStyle.class.getName())) {
                        style = new TextStyle(1);
                    } else if (Build.VERSION.SDK_INT >= 36
                            && template.equals("android.app.Notification$ProgressStyle")) {
                        style = new ProgressStyle();
                    } else if (template.equals(android.app.Notification.MessagingStyle.class.getName())) {
                        style = new MessagingStyle();
                    } else if (template.equals(android.app.Notification.DecoratedCustomViewStyle.class.getName())) {
                        style = new DecoratedCustomViewStyle();
                    } else {
                        style = null;
                    }
                } else {
                    style = null;
                }
            }
        }
        if (style != null) {
            try {
                style.restoreFromCompatExtras(extras);
            } catch (ClassCastException error) {
                style = null;
            }
        }
        return style;
    }

    /**
     * Writes the request into a pooled Parcel and returns its bytes. The finally block returns the
     * parcel to the pool even when writing fails, and any exception is logged and turned into
     * null.
     */
    public static byte[] serializeRequest(Notification notification) {
        try {
            Parcel parcel = Parcel.obtain();
            try {
                notification.getNotificationRequest().writeToParcel(parcel, 0);
                return parcel.marshall();
            } finally {
                parcel.recycle();
            }
        } catch (Exception error) {
            Log.w(LOG_TAG, "Could not attach the request; the card still shows", error);
            return null;
        }
    }

    /**
     * Downloads the sender's face with a 3 s timeout and a 1 MiB cap. Every
     * failure returns null, and the card is posted anyway, without the picture.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setInstanceFollowRedirects(true);
            try {
                int status = connection.getResponseCode();
                // Any status outside 200–299 yields null without reading the body.
                if (status < 200 || status >= 300) return null;
                InputStream stream = connection.getInputStream();
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] chunk = new byte[16384];
                    int read;
                    while ((read = stream.read(chunk)) >= 0) {
                        bytes.write(chunk, 0, read);
                        // The size is checked after each chunk is written, so up to one chunk past
                        // the cap can be buffered: 64 full chunks are exactly 1,048,576 bytes and
                        // pass, and a 65th pushes the total over the cap and returns null.
                        if (bytes.size() > 1024 * 1024) return null;
                    }
                    Bitmap decoded = BitmapFactory.decodeByteArray(
                            bytes.toByteArray(), 0, bytes.size());
                    // Bytes that BitmapFactory cannot decode yield null; anything decoded is
                    // circle-cropped.
                    return decoded != null ? circleCrop(decoded) : null;
                } finally {
                    stream.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception error) {
            Log.w(LOG_TAG, "The sender's face did not download; the card goes without it", error);
            return null;
        }
    }

    /** Center square crop + circular mask. */
    public static Bitmap circleCrop(Bitmap source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        canvas.drawBitmap(source,
                new Rect(left, top, left + side, top + side),
                new Rect(0, 0, side, side),
                paint);
        return result;
    }

    /** The manifest's expo-notifications icon meta-data, then the ic_stat_syncra drawable, then the app icon. */
    public final int getNotificationIcon() {
        int bundledIcon = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                bundledIcon = info.metaData.getInt(
                        "expo.modules.notifications.default_notification_icon", 0);
            }
        } catch (Exception ignored) {}

        if (bundledIcon != 0) return bundledIcon;
        int resolved = context.getResources().getIdentifier(
                "ic_stat_syncra", "drawable", context.getPackageName());
        return resolved != 0 ? resolved : context.getApplicationInfo().icon;
    }
}
