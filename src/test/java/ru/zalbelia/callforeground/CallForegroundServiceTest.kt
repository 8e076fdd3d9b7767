/*
 * Checks the call foreground service under Robolectric. A start for the current call owner posts
 * one ongoing notification as a media-playback and microphone foreground service, holds a wake
 * lock and registers one event with the React context's registries. The notification's leave
 * action then reports leave, stops the service and clears the owner. Without an active React
 * instance a start reports error and stops, and a start for another owner does nothing. setUp
 * points the service's static context reference, listener and owner at this test, so each event
 * lands in events as an owner and event pair.
 */
package ru.zalbelia.callforeground

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import unnamed.ReactRegistries

@RunWith(RobolectricTestRunner::class)
class CallForegroundServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = ReactApplicationContext(app)
    private val events = mutableListOf<Pair<String?, String?>>()
    /**
     * The shadow manager is read again on each access, so this lists the notifications it holds at
     * that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        CallForegroundService.reactContextRef = WeakReference(context)
        CallForegroundService.callEventListener = { owner, event -> events += owner to event }
        CallForegroundService.callOwner = "c1"
    }

    /**
     * Builds and starts the service with the owner and the card texts as extras. A null action
     * gives a plain start, and startCommand passes flags 0 and start id 1.
     */
    private fun start(owner: String, action: String? = null) =
        Robolectric.buildService(CallForegroundService::class.java,
            Intent(action).putExtra("syncraCallOwner", owner).putExtra("channelName", "Calls")
                .putExtra("title", "Team call").putExtra("message", "In call").putExtra("leave", "Leave"))
            .create().startCommand(0, 1)

    @Test
    fun startPostsOngoingNotificationInForegroundAndLeaveEndsTheCall() {
        // An active React instance lets the start go on; without one the service ends with error,
        // as the second test shows.
        context.initializeWithInstance()
        // The permission is granted before the start, and the foreground type checked below
        // includes the microphone.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val controller = start("c1")
        val service = shadowOf(controller.get())
        val notification = service.lastForegroundNotification
        assertEquals(FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or FOREGROUND_SERVICE_TYPE_MICROPHONE, controller.get().foregroundServiceType)
        assertEquals(notification, notifications.single())
        assertEquals("Team call", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The content intent targets the app's main activity with the OPEN action and the owner,
        // so tapping the card leads back to this call.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("ru.zalbelia.call.OPEN" to "c1", open.action to open.getStringExtra("syncraCallOwner"))
        assertEquals("com.skillway.syncra.ai.MainActivity", open.component!!.className)
        val leave = notification.actions.single()
        assertEquals("Leave" to "ru.zalbelia.call.LEAVE", leave.title to shadowOf(leave.actionIntent).savedIntent.action)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        // One event is registered while the call runs, and the registry is checked again after
        // destroy.
        assertEquals(1, ReactRegistries.forContext(context).events.size)

        // Replays the leave action's saved intent on the same service as start id 2, the way a tap
        // on Leave would deliver it.
        controller.withIntent(shadowOf(leave.actionIntent).savedIntent).startCommand(0, 2)
        assertEquals(listOf<Pair<String?, String?>>("c1" to "leave"), events)
        assertTrue(service.isStoppedBySelf && service.isForegroundStopped)
        assertNull(CallForegroundService.callOwner)
        // Destroying the service empties the registry and releases the wake lock, which the next
        // two assertions check.
        controller.destroy()
        assertEquals(0, ReactRegistries.forContext(context).events.size)
        assertTrue(!ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun startWithoutActiveReactInstanceEndsWithError() {
        val service = shadowOf(start("c1").get())
        assertEquals(listOf<Pair<String?, String?>>("c1" to "error"), events)
        assertTrue(service.isStoppedBySelf && service.isForegroundStopped)
        assertEquals(0, ReactRegistries.forContext(context).events.size)
    }

    @Test
    fun startForAnotherOwnerChangesNothing() {
        context.initializeWithInstance()
        // The service was started for c2 while c1 owns the call: it posts no card, reports
        // nothing, does not stop itself and keeps c1 as owner.
        val service = shadowOf(start("c2").get())
        assertTrue(events.isEmpty() && notifications.isEmpty() && !service.isStoppedBySelf)
        assertEquals("c1", CallForegroundService.callOwner)
    }
}
