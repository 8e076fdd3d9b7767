/*
 * One paragraph of a composer input in pixels: its character range, the leading margins of its
 * first and later lines, the space before its first line and after its last, and its decoration
 * (null when there is nothing to draw). Set on the text next to its BulletMarginSpan, it makes
 * the room above and below that the span's drawing counts on.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class ParagraphLayout implements LineHeightSpan {
  public final int start;
  public final int end;
  public final int firstMargin;
  public final int restMargin;
  public final int topInset;
  public final int bottomInset;
  public final ParagraphDecoration decoration;

  public ParagraphLayout(int start, int end, int firstMargin, int restMargin, int topInset, int bottomInset,
                         ParagraphDecoration decoration) {
    this.start = start;
    this.end = end;
    this.firstMargin = firstMargin;
    this.restMargin = restMargin;
    this.topInset = topInset;
    this.bottomInset = bottomInset;
    this.decoration = decoration;
  }

  @Override public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                                     Paint.FontMetricsInt fm) {
    Spanned spanned = (Spanned) text;
    if (start == spanned.getSpanStart(this)) {
      fm.top -= topInset;
      fm.ascent -= topInset;
    }
    if (end >= spanned.getSpanEnd(this)) {
      fm.bottom += bottomInset;
      fm.descent += bottomInset;
    }
  }
}
