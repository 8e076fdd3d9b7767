/*
 * Robolectric tests of ComposerInputModule, which attaches paragraph and typing-style state to an
 * EditText found by its React tag. setUp builds an activity, shows an EditText with id 42 holding
 * "item\ncode\n", resumes a ReactContext with that activity and loads the module through an
 * AppContext that collects events. The tests drive the module only through host.call and then
 * inspect the spans, input filters and drawn pixels it leaves behind. The xhdpi qualifier makes 1
 * dp equal 2 px, and the expected margins and pixel positions depend on that.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.EditText
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.ModuleDefinitionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.zalbelia.composerinput.ParagraphRecord
import ru.zalbelia.composerinput.TypingRecord

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposerInputModuleTest {
    /**
     * The shown EditText's id is set to this tag, and calls with any other tag find no input.
     */
    private val reactTag = 42
    private val events = ArrayList<Pair<String, Map<String, Any?>?>>()
    private lateinit var activity: Activity
    private lateinit var editText: EditText
    private val module = ComposerInputModule()
    private lateinit var host: ModuleDefinitionData

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        editText = show("item\ncode\n")
        val react = ReactContext(activity).apply { onHostResume(activity) }
        host = AppContext(react) { name, body -> events += name to body }.load(module)
    }

    /**
     * setContentView replaces the activity's view, so after each call only the newest EditText is
     * reachable by the tag.
     */
    private fun show(text: String) = EditText(activity).apply {
        id = reactTag
        setText(text)
        activity.setContentView(this)
    }

    private fun bullets() = editText.text.getSpans(0, editText.length(), BulletMarginSpan::class.java)

    /**
     * The first record is the bullet paragraph over "item\n" (location 0, length 5), the second
     * the code paragraph over "code\n" from 5; exit is set only on the first.
     */
    private fun records(exit: Int = 0) = listOf(
        ParagraphRecord().apply {
            length = 5; marker = "disc"; markerX = 20.0; markerColor = "#ff0000"
            firstLineHeadIndent = 24.0; headIndent = 30.0; this.exit = exit
        },
        ParagraphRecord().apply {
            location = 5; length = 5; code = 7; codeLeft = 4.0; codeFill = "#00ff00"; codeBorder = "#0000ff"
            spacingBefore = 6.0; firstLineHeadIndent = 16.0; headIndent = 16.0
        },
    )

    @Test
    fun setParagraphsLaysOutAndDrawsBulletAndCodeBox() {
        // setParagraphs is called twice to check that repeated calls do not stack spans: the check
        // below expects one bullet span per paragraph.
        repeat(2) { host.call("setParagraphs", reactTag, records()) }

        val spans = bullets().sortedBy { editText.text.getSpanStart(it) }
        assertEquals(listOf(48, 60, 32, 32), spans.flatMap { listOf(it.getLeadingMargin(true), it.getLeadingMargin(false)) })

        val exactly400 = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        editText.measure(exactly400, exactly400)
        editText.layout(0, 0, 400, 400)
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        editText.draw(Canvas(bitmap))
        val layout = editText.layout
        // spacingBefore 6dp pushes the code line down by 12 px (the line after it is not)
        assertEquals(layout.getLineAscent(2) - 12, layout.getLineAscent(1))
        // Bitmap reads are offset by the total padding, so the x and y passed to px are relative
        // to the text area.
        val x0 = editText.totalPaddingLeft
        val y0 = editText.totalPaddingTop
        fun px(x: Float, y: Float) = bitmap.getPixel((x0 + x).toInt(), (y0 + y).toInt())
        // disc: centre 29.34 px left of bulletEnd (40) and 24.66 px below the line top, radius 5
        val discY = layout.getLineTop(0) + 24.66f
        // 10.66 is the disc centre, 40 - 29.34; x 17 lies 6.34 px from it, outside radius 5, so it
        // must not be red.
        assertEquals(Color.RED, px(10.66f, discY))
        assertFalse(px(17f, discY) == Color.RED)
        // code box: from codeLeft (8 px), its top 12 - 6 px below the line top, a 2 px blue border
        val top = layout.getLineTop(1) + 6f
        val mid = (layout.getLineTop(1) + layout.getLineBottom(1)) / 2f
        // codeLeft 4 dp puts the box at 8 px, so x 9 is within the 2 px blue border, x 14 is in
        // the green fill and x 6 is left of the box.
        assertEquals(Color.BLUE, px(9f, mid))
        assertEquals(Color.GREEN, px(14f, mid))
        assertFalse(px(6f, mid) in listOf(Color.BLUE, Color.GREEN))
        // One px below the box top is border, and two px above it is outside the box.
        assertEquals(Color.BLUE, px(200f, top + 1))
        assertFalse(px(200f, top - 2) in listOf(Color.BLUE, Color.GREEN))
    }

    @Test
    fun paragraphsBeyondTheTextAreLaidOutOnceItLands() {
        // The records reach past the 4-character "item", so no bullet span is set yet.
        editText.setText("item")
        host.call("setParagraphs", reactTag, records())
        assertEquals(0, bullets().size)
        editText.setText("item\ncode\n")
        // The spans appear only after the main looper runs its queued work, and then both
        // paragraphs have one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, bullets().size)
    }

    @Test
    fun typingStyleStylesWhatIsTypedNextUntilCleared() {
        // fontSize 20 at xhdpi becomes a 40 px text size.
        host.call("setTypingStyle", reactTag, TypingRecord().apply { fontSize = 20.0; color = "#00ff00"; underline = true })
        val style = ComposerInputModule.resolveInput(module, reactTag, false)!!.fontStyle!!
        assertEquals(40f, style.textSize)
        assertEquals(Color.GREEN, style.color)
        // The text is 10 characters long, so the appended x occupies 10..11 and must carry exactly
        // one metric-affecting span with the colour and underline.
        editText.text.append("x")
        val paint = TextPaint()
        editText.text.getSpans(10, 11, MetricAffectingSpan::class.java).single().updateDrawState(paint)
        assertEquals(Color.GREEN, paint.color)
        assertTrue(paint.isUnderlineText)

        // A null record clears the style, so the next character, at 11, gets no such span.
        host.call("setTypingStyle", reactTag, null)
        assertNull(ComposerInputModule.resolveInput(module, reactTag, false)!!.fontStyle)
        editText.text.append("y")
        assertEquals(0, editText.text.getSpans(11, 12, MetricAffectingSpan::class.java).size)
    }

    @Test
    fun statePerTag() {
        // No view has tag 7, so the call adds no spans and resolves no input.
        host.call("setParagraphs", 7, records())
        assertEquals(0, bullets().size)
        assertNull(ComposerInputModule.resolveInput(module, 7, true))

        host.call("setParagraphs", reactTag, records())
        val old = editText
        // A new EditText takes over tag 42, and the next call moves the module's state onto it.
        editText = show("new")
        host.call("setParagraphs", reactTag, emptyList<ParagraphRecord>())
        assertSame(editText, ComposerInputModule.resolveInput(module, reactTag, false)!!.editText)
        // The old view loses its filter and the new view holds exactly one.
        assertEquals(0, old.filters.size)
        assertEquals(1, editText.filters.size)

        // Destroying the module removes the filter it added.
        host.destroy()
        assertEquals(0, editText.filters.size)
    }

    @Test
    fun returnInAnExitParagraphIsBlockedAndSent() {
        // The first paragraph is given exit 2, so a Return typed inside it is blocked.
        host.call("setParagraphs", reactTag, records(exit = 2))
        // A newline at 4, the end of "item", is undone and reported once as onBlockedReturn with
        // the paragraph's location 0 and exit 2.
        editText.text.insert(4, "\n")
        assertEquals("item\ncode\n", editText.text.toString())
        assertEquals(listOf("onBlockedReturn" to mapOf("nativeTag" to reactTag, "location" to 0, "exit" to 2)), events)

        // At 5, the start of the code paragraph, which has no exit set, the newline is kept and no
        // new event is sent.
        editText.text.insert(5, "\n")
        assertEquals("item\n\ncode\n", editText.text.toString())
        assertEquals(1, events.size)
    }
}
