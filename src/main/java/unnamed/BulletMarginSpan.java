/*
 * Draws a paragraph's leading-margin decoration and line background as one Android text span.
 * getLeadingMargin reserves the first-line or later-line width. drawLeadingMargin paints an
 * optional vertical bar and, on the span's first line only, a disc or a text bullet.
 * drawBackground paints a filled, bordered box that may be rounded at the paragraph's top and
 * bottom. Both draw methods use the span's own paint, path and rect, resetting them on each use,
 * and ignore the paint passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineBackgroundSpan;
import android.text.style.UpdateLayout;

public final class BulletMarginSpan implements LeadingMarginSpan, LineBackgroundSpan, UpdateLayout {
  public final ParagraphLayout style;
  public final ParagraphDecoration decoration;
  public final float unit;
  public final Paint paint;
  public final Path path;
  public final RectF rect;

  public BulletMarginSpan(ParagraphLayout style, float unit) {
    this.style = style;
    this.unit = unit;
    this.decoration = style.decoration;
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.path = new Path();
    this.rect = new RectF();
  }

  @Override public int getLeadingMargin(boolean first) {
    return first ? style.firstMargin : style.restMargin;
  }

  @Override public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline,
                                          int bottom, CharSequence text, int start, int end, boolean first,
                                          Layout layout) {
    if (decoration == null) return;

    int bulletX = decoration.bulletEnd;
    int bulletColor = decoration.bulletColor;
    String bullet = decoration.bullet;

    if (!(text instanceof Spanned)) return;

    Spanned spanned = (Spanned) text;

    // The first line of the span is pushed down by the paragraph's top inset
    float lineTop = start == spanned.getSpanStart(this) ? top + style.topInset : top;

    boolean hasBar = decoration.hasBar;
    if (hasBar) {
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(decoration.barColor);
      float left = x;
      // The bar is 3 * unit wide from the margin's x, e.g. 6 pixels for unit 2, and spans from
      // lineTop to the line bottom.
      canvas.drawRect(left, lineTop, 3f * unit + left, bottom, this.paint);
    }

    if (bullet.length() == 0) return;
    // The bullet is drawn once, on the span's first line, never on wrapped or later lines.
    if (!first || start != spanned.getSpanStart(this)) return;

    if (bullet.equals("disc")) {
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(bulletColor);
      // Disc positions scale with unit: for unit 2 the dot has radius 5 and is centered 29.34 left
      // of bulletEnd and 24.66 below lineTop.
      canvas.drawCircle(bulletX - 14.67f * unit, 12.33f * unit + lineTop, unit * 2.5f, this.paint);
    } else {
      TextPaint font = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      font.setColor(bulletColor);
      font.setTextSize(decoration.textSize);
      Typeface typeface = decoration.typeface;
      if (typeface != null) {
        font.setTypeface(typeface);
      }
      // Text bullets are right-aligned so they end 4.096 * unit before bulletEnd, on the line's
      // baseline.
      font.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(bullet, bulletX - unit * 4.096f, baseline, font);
    }
  }

  @Override public void drawBackground(
    Canvas c,
    Paint p,
    int left,
    int right,
    int top,
    int baseline,
    int bottom,
    CharSequence text,
    int start,
    int end,
    int lineNumber
  ) {
    if (decoration == null) return;
    int flags = decoration.flags;
    // The background is drawn only when bit 4 of the flags is set and the text is Spanned.
    if ((flags & 4) == 0 || !(text instanceof Spanned)) return;

    Spanned spanned = (Spanned) text;

    boolean first = start == spanned.getSpanStart(this);
    boolean last = end >= spanned.getSpanEnd(this);
    // Bit 1 rounds the top of the first line, bit 2 the bottom of the last line
    boolean rounded = first && (flags & 1) != 0;
    boolean roundedBottom = last && (flags & 2) != 0;

    float extension = 3f * unit;
    float borderRadius = 8f * unit;

    // Rounded ends extend the box by 3 * unit above the first line or below the last. The radii
    // array fills the top-left and top-right pairs first, then bottom-right and bottom-left, so
    // unit 2 gives radius 16 and a 6-pixel extension.
    float l = left + decoration.inset;
    float r = right;
    float t = (first ? top + style.topInset : top) - (rounded ? extension : 0f);
    float b = bottom + (roundedBottom ? extension : 0f);

    float[] radii = {
      rounded ? borderRadius : 0f,
      rounded ? borderRadius : 0f,
      rounded ? borderRadius : 0f,
      rounded ? borderRadius : 0f,
      roundedBottom ? borderRadius : 0f,
      roundedBottom ? borderRadius : 0f,
      roundedBottom ? borderRadius : 0f,
      roundedBottom ? borderRadius : 0f,
    };

    rect.set(l, t, r, b);
    path.reset();
    path.addRoundRect(rect, radii, Path.Direction.CW);

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(decoration.fillColor);
    c.drawPath(path, paint);

    float w = unit / 2.f;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(unit);
    paint.setColor(decoration.borderColor);
    path.reset();

    // The border is drawn half a stroke inside the filled area
    float sl = l + w;
    float sr = r - w;
    float st = t + w;
    float sb = b - w;
    float strokeRadius = borderRadius - w;

    // Non-rounded ends add no horizontal border, so consecutive lines join into one box with
    // continuous side edges; rounded ends draw quadratic corners of radius borderRadius - w, e.g.
    // 15 for unit 2.
    if (rounded) {
      path.moveTo(sl, st + strokeRadius);
      path.quadTo(sl, st, sl + strokeRadius, st);
      path.lineTo(sr - strokeRadius, st);
      path.quadTo(sr, st, sr, st + strokeRadius);
    } else {
      path.moveTo(sr, t);
    }

    if (roundedBottom) {
      path.lineTo(sr, sb - strokeRadius);
      path.quadTo(sr, sb, sr - strokeRadius, sb);
      path.lineTo(sl + strokeRadius, sb);
      path.quadTo(sl, sb, sl, sb - strokeRadius);
    } else {
      path.lineTo(sr, b);
      path.moveTo(sl, b);
    }

    path.lineTo(sl, rounded ? st + strokeRadius : t);
    c.drawPath(path, paint);
  }
}
