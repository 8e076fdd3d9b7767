/*
 * Applies style records sent for a composer input to its EditText handle, as a Kotlin Function1
 * whose branch is chosen by kind. Both branches take an Object[] holding a numeric view id and a
 * payload, and look the handle up through ComposerInputModule.resolveInput. They do nothing when
 * it returns null. Kind 0 turns a list of ParagraphRecord into pixel-based ParagraphLayout
 * entries, and any other kind turns a TypingRecord, or null, into the handle's fontStyle. Each
 * branch refreshes the handle and returns Unit.INSTANCE.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.zalbelia.composerinput.ParagraphRecord;
import ru.zalbelia.composerinput.TypingRecord;

public final class TextRecordApplier implements Function1 {
    /**
     * Selects the branch in invoke: 0 applies paragraph records, and every other value applies a
     * typing record.
     */
    public final int kind;
    public final ComposerInputModule module;

    public TextRecordApplier(final ComposerInputModule composerInputModule, int i) {
        this.kind = i;
        this.module = composerInputModule;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Expects objArr[0] to be a Number holding the view id and objArr[1] a List of
                // ParagraphRecord; other shapes fail with ClassCastException.
                Object[] objArr = (Object[]) obj;
                int viewId = ((Number) objArr[0]).intValue();
                final List paragraphs = (List) objArr[1];
                // The third argument to resolveInput is true only when at least one paragraph is
                // present, so an empty list still reaches resolveInput, with false.
                final boolean hasParagraphs = !paragraphs.isEmpty();

                final ParagraphEditorState paragraphHandle = ComposerInputModule.resolveInput(this.module, viewId, hasParagraphs);
                if (paragraphHandle != null) {
                    final EditText editText = paragraphHandle.editText;
                    List<ParagraphRecord> records = paragraphs;

                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                    for (ParagraphRecord record : records) {

                        // Density is read for each record but is the same value every time; it
                        // scales every dp-style field below through DensityUtils.toPixels.
                        float density = editText.getResources().getDisplayMetrics().density;

                        // Compute content range
                        final int location = Math.max(0, record.getLocation());
                        final int length = Math.max(0, record.getLength());
                        final int end = location + length;

                        // Build decoration if marker, quoteBar, code, or exit are present
                        final ParagraphDecoration decoration;
                        // A decoration is built only when some decorative feature is set: a
                        // non-empty marker, a quote bar, a non-zero code or a non-zero exit.
                        // Otherwise the layout carries null.
                        if (record.getMarker().length() == 0 && !record.getQuoteBar()
                                && record.getCode() == 0 && record.getExit() == 0) {
                            decoration = null;
                        } else {
                            // Each colour string goes through StyleUtils.parseColor with its own
                            // default colour int. The marker size is a fixed 16, converted by
                            // TypedValue.applyDimension with unit code 2 against the display
                            // metrics.
                            decoration = new ParagraphDecoration(
                                    record.getMarker(),
                                    DensityUtils.toPixels(density, record.getMarkerX()),
                                    StyleUtils.parseColor(Color.BLACK, record.getMarkerColor()),
                                    StyleUtils.loadTypeface(record.getMarkerFont(), editText),
                                    TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_SP, 16.0f, editText.getResources().getDisplayMetrics()),
                                    record.getQuoteBar(),
                                    StyleUtils.parseColor(Color.BLUE, record.getBarColor()),
                                    record.getCode(),
                                    DensityUtils.toPixels(density, record.getCodeLeft()),
                                    StyleUtils.parseColor(Color.LTGRAY, record.getCodeFill()),
                                    StyleUtils.parseColor(Color.GRAY, record.getCodeBorder()),
                                    record.getExit());
                        }

                        ParagraphLayout entry = new ParagraphLayout(
                                location,
                                end,
                                DensityUtils.toPixels(density, record.getFirstLineHeadIndent()),
                                DensityUtils.toPixels(density, record.getHeadIndent()),
                                DensityUtils.toPixels(density, record.getSpacingBefore()),
                                DensityUtils.toPixels(density, record.getSpacingAfter()),
                                decoration);
                        list.add(entry);
                    }

                    // The new list replaces the previous paragraphs entirely, so records absent
                    // from this call are dropped.
                    paragraphHandle.paragraphs = list;

                    paragraphHandle.refresh();

                    // When the handle asks for it, an ApplyParagraphTask is queued on the
                    // EditText. Pending state is cleared straight after queuing, before the task
                    // runs.
                    if (paragraphHandle.shouldPost()) {
                        editText.post(new ApplyParagraphTask(paragraphHandle, 0));
                        paragraphHandle.clearPending();
                    }
                }
                return Unit.INSTANCE;
            default:
                Object[] objArr2 = (Object[]) obj;
                int viewId2 = ((Number) objArr2[0]).intValue();
                // A null TypingRecord is allowed and means the typing style is removed.
                final TypingRecord record = (TypingRecord) objArr2[1];
                boolean has = record != null;

                final ParagraphEditorState typingHandle = ComposerInputModule.resolveInput(this.module, viewId2, has);
                if (typingHandle != null) {
                    // Clearing fontStyle and refreshing leaves the input with no typing style.
                    if (record == null) {
                        typingHandle.fontStyle = null;
                        typingHandle.refresh();
                    } else {
                        final EditText editText = typingHandle.editText;
                        Typeface tf = StyleUtils.loadTypeface(record.getFontFamily(), editText);
                        // fontSize is converted to pixels with unit code 2 and the display
                        // metrics, the same conversion used for the paragraph marker size.
                        float fontSize = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, (float) record.getFontSize(), editText.getResources().getDisplayMetrics());
                        String color = record.getColor();
                        // The EditText's current text colour serves as parseColor's default
                        // colour, where the paragraph branch passes fixed defaults.
                        int currentColor = editText.getCurrentTextColor();
                        TextStyle style = new TextStyle(tf, fontSize,
                                StyleUtils.parseColor(currentColor, color),
                                record.getUnderline(),
                                record.getStrike());
                        typingHandle.fontStyle = style;
                        typingHandle.refresh();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
