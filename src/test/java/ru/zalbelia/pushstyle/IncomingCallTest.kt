/*
 * Checks incoming calls under Robolectric. A push that has a decline link posts a call-style card
 * whose full-screen intent opens the call screen. The screen shows the caller, answers through the
 * accept action and finishes at its end time. Declining ends the ring and posts a failure card
 * only when the decline request fails. ring feeds a data message straight to a new messaging
 * service, and openScreen launches a card's full-screen intent. declineAgainst runs a decline
 * against a local HTTP server that counts its hits.
 */
package ru.zalbelia.pushstyle

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import expo.modules.notifications.service.NotificationsService
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * The extra pairs come after the defaults, and mapOf keeps the last value for a repeated key,
     * so they override them, as the blank fromName does in the first test.
     */
    private fun ring(tag: String, vararg data: Pair<String, String>) =
        Robolectric.buildService(SyncraMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage("r", 0L, mapOf("tag" to tag, "channelId" to "calls", "fromName" to "Ann", "message" to "Video call", *data))
        )

    private fun openScreen(card: Notification) =
        Robolectric.buildActivity(IncomingCallActivity::class.java, shadowOf(card.fullScreenIntent).savedIntent).setup().get()

    @Test
    fun ringGivesCallCardWithFullScreenIntent() {
        val now = System.currentTimeMillis()
        // An end 20 seconds ahead gives a card timeout near 20 seconds; the ranges allow for the
        // time spent between now and posting.
        ring("call", "declineUrl" to "http://localhost/d", "endsAt" to (now + 20_000).toString())
        val card = manager.getNotification("call", 0)
        assertEquals("calls", card.channelId)
        assertEquals(Notification.CallStyle::class.java.name, card.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("Ann", card.extras.getParcelable<Person>(Notification.EXTRA_CALL_PERSON)!!.name)
        assertTrue(card.extras.getBoolean("ru.zalbelia.pushstyle.callCard"))
        assertTrue(card.timeoutAfter in 19_000..20_000)
        val screen = shadowOf(card.fullScreenIntent).savedIntent
        assertEquals(IncomingCallActivity::class.java.name, screen.component!!.className)
        assertTrue(screen.getLongExtra("endsAt", 0) - now in 19_000..21_000)
        // An end an hour ahead still yields a timeout near 60 seconds, so the card's timeout stops
        // at one minute.
        ring("late", "declineUrl" to "http://localhost/d", "endsAt" to (now + 3_600_000).toString())
        assertTrue(manager.getNotification("late", 0).timeoutAfter in 59_000..60_000)
        // Without endsAt the timeout is about 5 seconds, and a blank fromName gives way to the
        // title as the caller's name.
        ring("now", "declineUrl" to "http://localhost/d", "fromName" to " ", "title" to "Support")
        val untimed = manager.getNotification("now", 0)
        assertTrue(untimed.timeoutAfter in 4_000..5_000)
        assertEquals("Support", untimed.extras.getParcelable<Person>(Notification.EXTRA_CALL_PERSON)!!.name)
    }

    @Test
    fun ringWithoutDeclineLinkPostsNothing() {
        // A ring without declineUrl throws and leaves the manager empty, so no card goes out
        // without a way to decline.
        assertThrows(IllegalArgumentException::class.java) { ring("call") }
        assertEquals(0, manager.size())
    }

    @Test
    fun callScreenShowsCallerAndAcceptAnswers() {
        ring("call", "declineUrl" to "http://localhost/d", "acceptLabel" to "Answer")
        val screen = openScreen(manager.getNotification("call", 0))
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, "Ann", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
        // findViewsWithText adds to the same list, so last() is the Answer match rather than the
        // caller view found before it.
        screen.window.decorView.findViewsWithText(found, "Answer", View.FIND_VIEWS_WITH_TEXT)
        found.last().performClick()
        val started = shadowOf(app).nextStartedActivity
        // Accepting starts an activity that carries the accept id in the notifications service's
        // action extra, and the screen finishes.
        assertEquals("syncra.call.accept", started.getStringExtra(NotificationsService.EXTRA_ACTION))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun callScreenFinishesAtItsEndTime() {
        ring("call", "declineUrl" to "http://localhost/d")
        val screen = openScreen(manager.getNotification("call", 0))
        // With no endsAt the screen is still open after 4 seconds and finishing after 5, in line
        // with the card's 5-second timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }

    /** Declines through the card against a local server answering [status]; the failure text posted, if any. */
    private fun declineAgainst(status: Int, tries: Int): CharSequence? {
        val hits = AtomicInteger()
        // Port 0 takes a free port, which declineUrl later reads back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/decline") { exchange ->
            hits.incrementAndGet()
            // A length of -1 sends no body, so each hit answers with the status alone.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        try {
            // Tagging by status keeps the two declines' cards and failure cards apart.
            val tag = "call$status"
            ring(tag, "declineUrl" to "http://127.0.0.1:${server.address.port}/decline", "declineFailed" to "Not declined")
            val card = manager.getNotification(tag, 0)
            val screen = openScreen(card)
            // Sends the card's decline intent the way a tap on Decline would.
            card.extras.getParcelable<PendingIntent>(Notification.EXTRA_DECLINE_INTENT)!!.send()
            // Idling the main looper delivers the decline broadcast, which cancels the card and
            // finishes the screen before the request's outcome is known.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(manager.getNotification(tag, 0))
            assertTrue(screen.isFinishing)
            // The receiver's POST thread ends by finishing the broadcast it went async for.
            val receiver = shadowOf(app).getReceiversForIntent(Intent("ru.zalbelia.pushstyle.DECLINE_CALL")).single()
            // Waits up to 30 seconds for the broadcast's pending result to finish, so the hit
            // count and any failure card are final.
            shadowOf(shadowOf(receiver).originalPendingResult).future.get(30, TimeUnit.SECONDS)
            // tries is the number of requests the server must see: 2 for the 500 answer and 1 for
            // the 204 answer.
            assertEquals(tries, hits.get())
            // The failure card sits under the call's tag plus a suffix; null means none was
            // posted.
            return manager.getNotification("$tag:decline-failed", 0)?.extras?.getCharSequence(Notification.EXTRA_TEXT)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun declineEndsTheRingAndReportsOnlyAnUndeliveredDecline() {
        // The permission is granted before the declines, which may post a failure card.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This ring's screen is opened first and checked only after both declines.
        ring("other", "declineUrl" to "http://localhost/d")
        val other = openScreen(manager.getNotification("other", 0))
        // A 500 leaves the decline undelivered after two requests, so the failure card shows the
        // declineFailed text; a 204 posts no card.
        assertEquals("Not declined", declineAgainst(500, 2).toString())
        assertNull(declineAgainst(204, 1))
        // The end of another call's ring leaves this call's screen open.
        assertFalse(other.isFinishing)
    }
}
