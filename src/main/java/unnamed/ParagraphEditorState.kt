/*
 * The state of one composer input: its EditText, the paragraphs that its text carries as
 * BulletMarginSpan spans, and the typing style given to what is typed next. setParagraphs and
 * setTypingStyle hand the records to TextRecordApplier, which finds this state again by its tag
 * and calls refresh. As the EditText's input filter it styles typed text and keeps a Return out
 * of a paragraph whose record has a non-zero exit, telling the listener instead.
 */
package unnamed

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.EditText
import ru.zalbelia.composerinput.ParagraphRecord
import ru.zalbelia.composerinput.TypingRecord

class ParagraphEditorState(@JvmField val editText: EditText, private val listener: InputListener) : InputFilter {
    @JvmField var paragraphs: List<ParagraphLayout> = emptyList()
    @JvmField var fontStyle: TextStyle? = null

    /** Set by refresh when a paragraph lies beyond the text, so it is laid out again later. */
    private var pending = false

    init {
        editText.filters += this
    }

    internal fun setParagraphs(records: List<ParagraphRecord>) {
        TextRecordApplier(listener.module, 0).invoke(arrayOf(listener.nativeTag, records))
    }

    internal fun setTypingStyle(record: TypingRecord?) {
        TextRecordApplier(listener.module, 1).invoke(arrayOf(listener.nativeTag, record))
    }

    fun refresh() {
        val text = editText.text
        for (span in text.getSpans(0, text.length, BulletMarginSpan::class.java)) {
            text.removeSpan(span.style)
            text.removeSpan(span)
        }
        val unit = editText.resources.displayMetrics.density
        for (paragraph in paragraphs) {
            if (paragraph.end > text.length) {
                pending = true
                continue
            }
            text.setSpan(paragraph, paragraph.start, paragraph.end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            text.setSpan(BulletMarginSpan(paragraph, unit), paragraph.start, paragraph.end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    fun shouldPost() = pending

    fun clearPending() {
        pending = false
    }

    fun detach() {
        editText.filters = editText.filters.filter { it !== this }.toTypedArray()
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (end - start == 1 && source[start] == '\n') {
            // A paragraph that ends with its newline just before dstart is the line above, not this one.
            val span = dest.getSpans(dstart, dend, BulletMarginSpan::class.java).firstOrNull {
                (it.decoration?.exit ?: 0) != 0 &&
                    (dest.getSpanEnd(it) > dstart || dest.getSpanStart(it) == dstart || dest[dstart - 1] != '\n')
            }
            if (span != null) {
                listener.onBlockedReturn(dest.getSpanStart(span), span.decoration.exit)
                return ""
            }
        }
        val style = fontStyle
        if (style == null || start == end) return null
        return SpannableString(source.subSequence(start, end)).apply {
            setSpan(TypingSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** Draws typed text in the typing style. */
private class TypingSpan(private val style: TextStyle) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        style.typeface?.let { paint.typeface = it }
        paint.textSize = style.textSize
    }

    override fun updateDrawState(paint: TextPaint) {
        updateMeasureState(paint)
        paint.color = style.color
        paint.isUnderlineText = style.underline
        paint.isStrikeThruText = style.strike
    }
}
