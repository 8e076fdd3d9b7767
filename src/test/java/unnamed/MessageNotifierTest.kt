/*
 * Robolectric tests that feed Firebase data payloads to SyncraMessagingService and inspect what it
 * posts, through the shadow NotificationManager and the ShortcutManager. The application and its
 * notification shadow persist for the whole test, so successive pushes build up on the same cards
 * even though push starts a new service each time. The messages helper flattens a card's stored
 * messages into "text sender time" strings so whole conversations compare as arrays. One test
 * serves a sender image from a local HTTP server and checks how it is cropped and what happens
 * when the download fails.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.Person
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.zalbelia.pushstyle.SyncraMessagingService

@RunWith(RobolectricTestRunner::class)
class MessageNotifierTest {
    /**
     * One application per test; the service, the managers and the assertions all read the same
     * instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the real NotificationManager, so posted cards can be looked up by tag and id
     * without any UI.
     */
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Each call builds and creates a fresh service, then delivers a message with id "m", sent time
     * 1000 and the given pairs as its data map.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(SyncraMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("m", 1_000L, mapOf(*data)))

    /**
     * The !! fails the test if a card carries no message array; each entry becomes its text, its
     * sender's name and its time joined by spaces.
     */
    private fun messages(card: Notification) = card.extras.getParcelableArray(Notification.EXTRA_MESSAGES)!!.map {
        val message = it as Bundle
        "${message.getCharSequence("text")} ${message.getParcelable<Person>("sender_person")!!.name} ${message.getLong("time")}"
    }.toTypedArray()

    @Test
    fun pushesOfOneChatAddUpOnOneCardUnderTheSummary() {
        // Both pushes share the tag "chat" and conversation "Team"; readAt 1 and 2 come back as
        // the message times.
        for (i in 1..2) push("tag" to "chat", "senderName" to "S$i", "conversation" to "Team", "message" to "m$i", "readAt" to "$i")
        // Two notifications: the chat card and the group summary, not one card per push.
        assertEquals(2, manager.size())
        assertArrayEquals(arrayOf("m1 S1 1", "m2 S2 2"), messages(manager.getNotification("chat", 0)))
        // The summary is looked up by the exact tag and id the service posts it under.
        val summary = manager.getNotification("syncra-messages:expo-group-summary", 24669629)
        assertEquals(Notification.FLAG_GROUP_SUMMARY, summary.flags and Notification.FLAG_GROUP_SUMMARY)
        // These pushes carry their text under "line" instead of "message", and the card still
        // shows it.
        for (i in 3..7) push("tag" to "chat", "senderName" to "S$i", "conversation" to "Team", "line" to "m$i", "readAt" to "$i")
        val card = manager.getNotification("chat", 0)
        // Seven messages were pushed but only m2 to m7 remain: the card keeps the six most recent
        // and drops m1.
        assertArrayEquals((2..7).map { "m$it S$it $it" }.toTypedArray(), messages(card))
        // The conversation title makes the card a group conversation.
        assertEquals(true, card.extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION))
        // Still two: the later pushes updated the existing card rather than adding new ones.
        assertEquals(2, manager.size())
    }

    @Test
    fun pushWithoutSenderGivesBigTextCard() {
        // No sender name, so the card is not built as a conversation.
        push("title" to "Syncra", "message" to "Hello")
        // Without a tag the push's message id names the card.
        val card = manager.getNotification("m", 0)
        assertEquals(Notification.BigTextStyle::class.java.name, card.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("Hello", card.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("Syncra", card.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The card also carries a serialized copy of the request as a byte array.
        assertNotNull(card.extras.getByteArray("expo.notification_request"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chatDeepLinkPublishesShortcutTheCardIsBoundTo() {
        // Four tagged chats: an https link with a query, two custom-scheme links, and an https
        // link to a settings page.
        push("tag" to "a", "senderName" to "Ann", "message" to "hi", "deepLink" to "https://syncra.ai/d/42?x=1")
        push("tag" to "b", "senderName" to "Bob", "conversation" to "Team", "message" to "yo", "deepLink" to "syncra://c/7")
        push("tag" to "c", "senderName" to "Cy", "message" to "no", "deepLink" to "https://syncra.ai/settings")
        push("tag" to "d", "senderName" to "Di", "conversation" to "Crew", "message" to "yo", "deepLink" to "syncra://g/8")
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.associateBy { it.id }
        // Each shortcut id is "chat:" plus the link's path, with the query dropped; the settings
        // link produces no shortcut.
        assertEquals(setOf("chat:/d/42", "chat:/c/7", "chat:/g/8"), shortcuts.keys)
        val shortcut = shortcuts.getValue("chat:/d/42")
        // The https link is rewritten to the app's own scheme, and its query is not kept.
        assertEquals("syncra://d/42", shortcut.intent!!.dataString)
        assertEquals(app.packageName, shortcut.intent!!.`package`)
        assertEquals(true, shortcut.isLongLived)
        assertEquals("Ann", shortcut.persons!!.single().name)
        // With a conversation title, the shortcut's label is that title rather than the sender's
        // name.
        assertEquals("Team", shortcuts.getValue("chat:/c/7").shortLabel)
        // A group chat of kind "c" gets its own bundled icon, any other kind the default one.
        assertEquals(0xFF12A150.toInt(), shortcuts.getValue("chat:/c/7").icon!!.bitmap.getPixel(0, 0))
        // Kind "g" is not "c", so its shortcut gets the default icon colour.
        assertEquals(0xFF1B66FF.toInt(), shortcuts.getValue("chat:/g/8").icon!!.bitmap.getPixel(0, 0))
        val card = manager.getNotification("a", 0)
        // The card is bound to its shortcut, and its locus id is the same string.
        assertEquals("chat:/d/42", card.shortcutId)
        assertEquals("chat:/d/42", card.locusId!!.id)
        assertNull(manager.getNotification("c", 0).shortcutId)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sendersFaceIsDownloadedAndCircleCropped() {
        // A bundled PNG stands in for the sender's photo.
        val png = ChatShortcuts::class.java.getResourceAsStream("chat_group.png")!!.readBytes()
        // Port 0 lets the system pick a free port, read back below to build the image address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/face") {
            it.sendResponseHeaders(200, png.size.toLong())
            it.responseBody.write(png)
            it.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            push("tag" to "f", "senderName" to "Ann", "message" to "hi", "imageUrl" to "$base/face")
            val face = (manager.getNotification("f", 0).getLargeIcon().loadDrawable(app) as BitmapDrawable).bitmap
            // After the circle crop the top-left corner is fully transparent.
            assertEquals(0, Color.alpha(face.getPixel(0, 0)))
            assertEquals(0xFF1B66FF.toInt(), face.getPixel(24, 24))
            // No handler serves this path, so this second download fails.
            push("tag" to "f", "senderName" to "Ann", "message" to "again", "imageUrl" to "$base/missing")
            val card = manager.getNotification("f", 0)
            // The failed download leaves the updated card with no large icon at all.
            assertNull(card.getLargeIcon())
            // The earlier message keeps its sender's face.
            val first = card.extras.getParcelableArray(Notification.EXTRA_MESSAGES)!![0] as Bundle
            assertNotNull(first.getParcelable<Person>("sender_person")!!.icon)
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0)
        }
    }
}
