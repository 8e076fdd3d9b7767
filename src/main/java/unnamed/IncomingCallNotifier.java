/*
 * Turns a pushed notification whose payload describes an incoming call into a call-style Android
 * notification. showCallNotification reads the caller, decline link, labels, image and end time
 * from the payload map. It builds accept and default-tap intents through the Expo
 * NotificationsService, a decline broadcast to CallDeclineReceiver and a full-screen
 * IncomingCallActivity intent, then posts the card. The request identifier ties these together:
 * its hashCode is every PendingIntent's request code, and it is the tag in the extras and of the
 * posted notification.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.RemoteMessage;

import expo.modules.notifications.notifications.model.Notification;
import expo.modules.notifications.notifications.model.NotificationAction;
import expo.modules.notifications.service.NotificationsService;

import java.util.Map;
import java.util.Objects;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import ru.zalbelia.pushstyle.CallDeclineReceiver;
import ru.zalbelia.pushstyle.IncomingCallActivity;

public final class IncomingCallNotifier {
    public final Context context;

    public IncomingCallNotifier(Context context) {
        context.getClass();
        this.context = context;
    }

    public final void showCallNotification(Notification notification, RemoteMessage remoteMessage) {
        notification.getClass();
        Map payload = remoteMessage.getData();
        payload.getClass();
        String requestId = notification.getNotificationRequest().getIdentifier();
        // The payload is cast to ArrayMap, so any other Map type fails here with a
        // ClassCastException.
        SimpleArrayMap values = (ArrayMap) payload;
        String caller = (String) values.get("fromName");
        String url = "";
        if (caller == null) {
            caller = "";
        }
        // The caller falls back from fromName to title when fromName is missing or blank; for
        // example, fromName "  " with title "Support" gives "Support".
        if (StringsKt.isBlank(caller)) {
            caller = (String) values.get("title");
            if (caller == null) {
                caller = "";
            }
        }
        String declineUrl = (String) values.get("declineUrl");
        if (declineUrl != null) {
            url = declineUrl;
        }
        // Both a non-blank caller and a non-blank declineUrl are required, and without them
        // control goes to the failure at the end.
        if (!StringsKt.isBlank(caller) && !StringsKt.isBlank(url)) {
            Context context = this.context;
            context.getClass();
            String imageUrl = (String) values.get("imageUrl");
            Bitmap bitmap;
            if (imageUrl != null) {
                bitmap = MessageNotifier.downloadBitmap(imageUrl);
            } else {
                bitmap = null;
            }
            String userId = (String) values.get("fromUserId");
            IconCompat icon = bitmap != null ? IconCompat.createWithBitmap(bitmap) : null;
            PersonInfo person = new PersonInfo();
            person.name = caller;
            person.icon = icon;
            person.uri = null;
            // The person key is fromUserId, which may be null.
            person.key = userId;
            person.isBot = false;
            person.isImportant = true;
            NotificationsService.Companion companion = NotificationsService.Companion;
            String acceptLabel = (String) values.get("acceptLabel");
            String answerLabel = acceptLabel == null ? "Accept" : acceptLabel;
            // Accept and the default tap both go through NotificationsService response intents and
            // differ only in action id. The accept label defaults to Accept.
            PendingIntent answer = companion.createNotificationResponseIntent(context, notification,
                    new NotificationAction("syncra.call.accept", answerLabel, true));
            PendingIntent tapIntent = companion.createNotificationResponseIntent(context, notification,
                    new NotificationAction("expo.modules.notifications.actions.DEFAULT", null, true));
            // The decline broadcast carries the tag, decline URL, caller and optional
            // declineFailed text for the receiver.
            PendingIntent decline = PendingIntent.getBroadcast(context, requestId.hashCode(),
                    new Intent(context, CallDeclineReceiver.class).setAction("ru.zalbelia.pushstyle.DECLINE_CALL")
                    .putExtra("tag", requestId).putExtra("url", url).putExtra("caller", caller)
                    .putExtra("failed", (String) values.get("declineFailed")), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationBuilder builder = new NotificationBuilder(context, "calls");
            BaseBundle metaData;
            // Any failure to read the metadata is swallowed and treated as no metadata.
            try {
                metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (Exception ex) {
                metaData = null;
            }
            int resId;
            if (metaData != null) {
                // A metadata value of 0 counts as unset and triggers the fallbacks.
                resId = metaData.getInt("expo.modules.notifications.default_notification_icon", 0);
            } else {
                resId = 0;
            }
            // Fall back to the bundled status icon, then to the app icon.
            if (resId == 0) {
                resId = context.getResources().getIdentifier("ic_stat_syncra", "drawable", context.getPackageName());
                if (resId == 0) {
                    resId = context.getApplicationInfo().icon;
                }
            }
            android.app.Notification platformNotification = builder.notification;
            platformNotification.icon = resId;
            builder.color = -14981377;
            String title = (String) values.get("title");
            // The notification title prefers the raw title and falls back to the resolved caller.
            // The message may be null.
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title == null ? caller : title);
            builder.contentText = NotificationBuilder.limitCharSequenceLength((CharSequence) values.get("message"));
            Objects.requireNonNull(decline, "declineIntent is required");
            Objects.requireNonNull(answer, "answerIntent is required");
            IncomingCallStyle callStyle = new IncomingCallStyle();
            // The style gets the person and the answer and decline intents but no hang-up intent,
            // and the same person is also added to the builder's people.
            if (!TextUtils.isEmpty(caller)) {
                callStyle.callType = 1;
                callStyle.person = person;
                callStyle.answerIntent = answer;
                callStyle.declineIntent = decline;
                callStyle.hangUpIntent = null;
                builder.setStyle(callStyle);
                builder.people.add(person);
                builder.category = "call";
                builder.priority = android.app.Notification.PRIORITY_MAX;
                builder.visibility = android.app.Notification.VISIBILITY_PUBLIC;
                builder.setFlag(android.app.Notification.FLAG_ONGOING_EVENT, true);
                builder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, false);
                builder.setFlag(android.app.Notification.FLAG_ONLY_ALERT_ONCE, false);
                builder.contentIntent = tapIntent;
                // The activity uses the same request code as the decline broadcast; activity and
                // broadcast PendingIntents are kept apart, so they don't clash.
                int requestCode = requestId.hashCode();
                Intent callIntent = new Intent(context, IncomingCallActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    .putExtra("tag", requestId)
                    .putExtra("caller", caller)
                    .putExtra("line", (String) values.get("message"));
                // now is taken before endsAt is parsed, and endsAt goes to the activity as an
                // absolute time. An endsAt 20 s ahead gives now + 20000. A missing or unparsable
                // endsAt gives 0 minus the current time, which clamps to 5000 and so gives now +
                // 5000. An endsAt one hour ahead clamps to now + 60000.
                long now = System.currentTimeMillis();
                String endsAtText = (String) values.get("endsAt");
                Long endsAt;
                if (endsAtText != null) {
                    endsAt = StringsKt.toLongOrNull(endsAtText);
                } else {
                    endsAt = null;
                }
                // The ring lasts between 5 and 60 seconds.
                PendingIntent fullScreen = PendingIntent.getActivity(context, requestCode, callIntent
                    .putExtra("endsAt",
                        RangesKt.coerceIn((endsAt != null ? endsAt.longValue() : 0L) - System.currentTimeMillis(), 5000L, 60000L)
                        + now)
                    .putExtra("accept", answer)
                    .putExtra("decline", decline)
                    .putExtra("acceptLabel", (String) values.get("acceptLabel"))
                    .putExtra("declineLabel", (String) values.get("declineLabel")), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.fullScreenIntent = fullScreen;
                builder.setFlag(android.app.Notification.FLAG_HIGH_PRIORITY, true);
                // endsAt is parsed and clamped again, here as a relative duration for
                // timeoutAfter, so the timeout matches the ring length sent to the activity to
                // within a few milliseconds.
                String timeoutEndsAtText = (String) values.get("endsAt");
                Long timeoutEndsAt;
                if (timeoutEndsAtText != null) {
                    timeoutEndsAt = StringsKt.toLongOrNull(timeoutEndsAtText);
                } else {
                    timeoutEndsAt = null;
                }
                builder.timeoutAfter = RangesKt.coerceIn((timeoutEndsAt != null ? timeoutEndsAt.longValue() : 0L) - System.currentTimeMillis(), 5000L, 60000L);
                // when is set to the current time but hidden, because showWhen is false.
                platformNotification.when = System.currentTimeMillis();
                builder.showWhen = false;
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap);
                }
                // The serialized Expo request is attached under expo.notification_request when
                // serialization gives bytes, and the callCard marker lets code that reads the
                // extras recognise this card.
                byte[] request = MessageNotifier.serializeRequest(notification);
                if (request != null) {
                    Bundle extras = new Bundle();
                    extras.putByteArray("expo.notification_request", request);
                    builder.addExtras(extras);
                }
                Bundle marker = new Bundle();
                marker.putBoolean("ru.zalbelia.pushstyle.callCard", true);
                builder.addExtras(marker);
                android.app.Notification card = builder.build();
                card.getClass();
                card.flags |= android.app.Notification.FLAG_INSISTENT;
                // The card is posted with the request identifier as tag and with id 0.
                new NotificationManagerWrapper(context).notify(requestId, 0, card);
                return;
            }
            Failures.illegalArgument("person must have a non-empty a name");
            return;
        }
        // A missing caller or decline link ends in Failures.illegalArgument, and nothing is
        // posted.
        String message = "a ring without a caller or a decline link";
        Failures.illegalArgument(message);
        return;
    }
}
