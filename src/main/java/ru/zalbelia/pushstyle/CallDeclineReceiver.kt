package ru.zalbelia.pushstyle

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import unnamed.NotificationBuilder
import unnamed.NotificationManagerWrapper
import unnamed.TextStyle

/**
 * Handles the Decline action of an incoming call: takes the call
 * notification down, ends the ring and reports the decline to the server.
 */
class CallDeclineReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "ru.zalbelia.pushstyle.DECLINE_CALL") return
        val tag = intent.getStringExtra("tag") ?: return
        val url = intent.getStringExtra("url") ?: return

        // Take the notification down and end the ring before the POST goes
        // out; the POST itself runs on a background thread.
        NotificationManagerWrapper(context).cancel(0, tag)
        context.sendBroadcast(
            Intent("ru.zalbelia.pushstyle.RING_ENDED")
                .setPackage(context.packageName)
                .putExtra("tag", tag)
        )

        val pending = goAsync()
        Thread {
            try {
                if (!postDecline(url)) {
                    showDeclineFailed(context, tag, intent)
                }
            } finally {
                pending.finish()
            }
        }.start()
    }

    companion object {
        private const val TAG = "SyncraPushStyle"

        /**
         * Posts the decline, trying twice. A 2xx or 404 answer counts as
         * delivered.
         */
        @JvmStatic
        fun postDecline(url: String): Boolean {
            repeat(2) { attempt ->
                var conn: HttpURLConnection? = null
                try {
                    conn = (URL(url).openConnection() as HttpURLConnection).apply {
                        requestMethod = "POST"
                        connectTimeout = 8_000
                        readTimeout = 8_000
                        doOutput = true
                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("Accept", "application/json")
                        setRequestProperty("X-Requested-With", "fetch")
                    }
                    conn.outputStream.use { it.write("{}".toByteArray()) }
                    val code = conn.responseCode
                    Log.i(TAG, "decline delivered ($code)")
                    // 404 also counts as delivered.
                    if (code in 200..299 || code == 404) return true
                } catch (e: Exception) {
                    Log.w(TAG, "decline not delivered (try ${attempt + 1})", e)
                } finally {
                    conn?.disconnect()
                }
            }
            return false
        }

        /**
         * Posts a notification with the intent's "failed" text when the
         * decline could not be delivered.
         */
        @JvmStatic
        fun showDeclineFailed(context: Context, tag: String, intent: Intent) {
            val reason = intent.getStringExtra("failed")
                ?.takeIf { it.isNotBlank() } ?: return
            try {
                val main = context.packageManager.getLaunchIntentForPackage(context.packageName)
                val tap = main?.let {
                    PendingIntent.getActivity(
                        context,
                        tag.hashCode(),
                        it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                val builder = NotificationBuilder(context, "calls")
                val metaData: Bundle? = try {
                    context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        .metaData
                } catch (e: Exception) {
                    null
                }
                // Expo's default notification icon, else the app's own.
                var icon = metaData?.getInt("expo.modules.notifications.default_notification_icon", 0) ?: 0
                if (icon == 0) {
                    icon = context.resources.getIdentifier("ic_stat_syncra", "drawable", context.packageName)
                    if (icon == 0) {
                        icon = context.applicationInfo.icon
                    }
                }
                builder.notification.icon = icon
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength(intent.getStringExtra("caller"))
                builder.contentText = NotificationBuilder.limitCharSequenceLength(reason)
                val textStyle = TextStyle(0)
                textStyle.bigText = NotificationBuilder.limitCharSequenceLength(reason)
                builder.setStyle(textStyle)
                builder.category = "err"
                builder.priority = Notification.PRIORITY_HIGH
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                if (tap != null) builder.contentIntent = tap
                val notification: Notification = builder.build()
                // One per call: a later failure replaces the earlier one.
                if (Build.VERSION.SDK_INT < 33 ||
                    context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    NotificationManagerWrapper(context).notify(
                        "$tag:decline-failed",
                        0,
                        notification
                    )
                }
            } catch (e: Exception) {
                Log.w(TAG, "Could not say that the decline failed", e)
            }
        }
    }
}
