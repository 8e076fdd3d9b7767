/*
 * Runs the ongoing-call foreground service from static state that is set elsewhere: callOwner
 * names the call whose start intents are honoured, reactContextRef supplies the React context, and
 * callEventListener receives "leave" or "error". Each accepted start creates the notification
 * channel and an ongoing call notification with open and leave actions. It then enters the
 * foreground with media type, plus microphone and camera types when permitted, registers a pending
 * event with the React registry and holds a partial wake lock. The leave action and any failure
 * both notify the listener and hand off to CallCleanup; onDestroy undoes the registration, the
 * wake lock and the foreground state.
 */
package ru.zalbelia.callforeground

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.skillway.syncra.ai.R
import java.lang.ref.WeakReference
import unnamed.CallCleanup
import unnamed.ChannelSupport
import unnamed.EventKind
import unnamed.ForegroundStarter
import unnamed.NotificationFactory
import unnamed.PendingEvent
import unnamed.ReactRegistries
import unnamed.ReactRegistry

class CallForegroundService : Service() {
  override fun onBind(intent: Intent?): IBinder? = null

  /**
   * The registry id and the context it was registered in are both needed to unregister; the
   * context is held weakly, so a discarded React context is not kept alive.
   */
  private var subscriptionId: Int? = null
  private var subscribedContextRef: WeakReference<ReactContext>? = null
  private var wakeLock: PowerManager.WakeLock? = null

  /**
   * If the context has already been collected, the id cannot be unregistered and is simply
   * forgotten.
   */
  private fun unsubscribe() {
    val ctx = subscribedContextRef?.get()
    val id: Int? = subscriptionId
    if (ctx != null && id != null) {
      ReactRegistries.forContext(ctx).unregister(id)
    }
    subscriptionId = null
    subscribedContextRef = null
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val owner = intent?.getStringExtra("syncraCallOwner")
    // Intents with no owner, or for an owner other than the current call, are ignored. The service
    // stops itself only when no call is active, so a stale intent cannot end a live call.
    if (intent == null || owner == null || owner != callOwner) {
      if (callOwner == null) {
        stopSelfResult(startId)
      }
      return START_NOT_STICKY
    }

    if (intent.action == "ru.zalbelia.call.LEAVE") {
      callEventListener?.invoke(owner, "leave")
      // Leave reports the event before cleaning up, and returns without rebuilding the
      // notification.
      CallCleanup.cleanup(this, owner)
      return START_NOT_STICKY
    }

    try {
      val nm = getSystemService(NotificationManager::class.java)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ChannelSupport.requireSupport()
        val channel: NotificationChannel = NotificationFactory.createChannel(intent.getStringExtra("channelName"))
        NotificationFactory.configure(channel)
        ChannelSupport.validate(channel)
        nm.createNotificationChannel(channel)
      }

      // Throws if the package has no launch activity; that lands in the catch below and ends the
      // call with an error.
      val launchIntent = requireNotNull(packageManager.getLaunchIntentForPackage(packageName))
      val notificationIntent = launchIntent
        .setAction("ru.zalbelia.call.OPEN")
        .putExtra("syncraCallOwner", owner)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

      val leaveIntent = Intent(this, CallForegroundService::class.java)
        .setAction("ru.zalbelia.call.LEAVE")
        .putExtra("syncraCallOwner", owner)

      // Both PendingIntents use the same request code, one for an activity and one for a service.
      // FLAG_UPDATE_CURRENT refreshes their extras with the current owner on each start.
      val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationFactory.createBuilder(this) else Notification.Builder(this)
      val notification = notificationBuilder
        .setSmallIcon(R.drawable.syncra_call)
        .setContentTitle(intent.getStringExtra("title"))
        .setContentText(intent.getStringExtra("message"))
        .setContentIntent(
          PendingIntent.getActivity(
            this,
            5462339,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
          )
        )
        .addAction(
          Notification.Action.Builder(
            null,
            intent.getStringExtra("leave"),
            PendingIntent.getService(
              this,
              5462339,
              leaveIntent,
              PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
          ).build()
        )
        .setCategory(Notification.CATEGORY_CALL)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setVisibility(Notification.VISIBILITY_PRIVATE)
        .build()

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Microphone and camera types are only added when their permissions are granted.
        var type = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
          }
          if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
          }
        }
        ForegroundStarter.startForegroundTyped(
          this,
          notification,
          type
        )
      } else {
        startForeground(5462339, notification)
      }

      val reactContext = requireNotNull(reactContextRef?.get())
      // Fails when no React context is set or it has no live instance, ending the call through the
      // catch. This check runs after the service has already entered the foreground.
      check(reactContext.hasActiveReactInstance())

      // Register with the current React context once; re-register when the context changes.
      if (subscriptionId == null || subscribedContextRef?.get() !== reactContext) {
        unsubscribe()
        subscribedContextRef = WeakReference(reactContext)
        val registry: ReactRegistry = ReactRegistries.forContext(reactContext)
        val map: WritableMap = Arguments.createMap()
        val event = PendingEvent(map, EventKind.DEFAULT)
        // The id is taken from the registry's counter and registered while holding the registry's
        // lock, so concurrent registrations cannot pair an event with another event's id.
        val id = synchronized(registry) {
          val next = registry.idCounter.incrementAndGet()
          registry.register(event, next)
          next
        }
        subscriptionId = id
      }

      if (wakeLock == null) {
        wakeLock = getSystemService(PowerManager::class.java)
          .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "$packageName:active-call")
          .apply {
            // Not reference counted, so the single release in onDestroy frees it however many
            // starts occurred; it is created once per service instance.
            setReferenceCounted(false)
            acquire()
          }
      }
    } catch (error: Exception) {
      callEventListener?.invoke(owner, "error")
      CallCleanup.cleanup(this, owner)
      return START_NOT_STICKY
    }

    return START_NOT_STICKY
  }

  override fun onDestroy() {
    unsubscribe()
    if (wakeLock?.isHeld == true) {
      wakeLock?.release()
    }
    wakeLock = null
    stopForeground(STOP_FOREGROUND_REMOVE)
    super.onDestroy()
  }

  companion object {
    @JvmField
    var reactContextRef: WeakReference<ReactContext>? = null
    @JvmField
    var callEventListener: ((owner: String?, event: String?) -> Unit)? = null
    /**
     * Owner of the call the service is serving; null means no call, and then any start intent
     * stops the service.
     */
    @JvmField var callOwner: String? = null
  }
}
