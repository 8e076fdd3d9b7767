/*
 * What BulletMarginSpan draws for one paragraph, in pixels: the bullet ("disc" or a text marker)
 * ending at bulletEnd, the quote bar, and the code box (flags 1, 2, 4) starting inset pixels in.
 * exit is the record's own value: while it is not 0, a Return typed in the paragraph is blocked
 * and handed to JavaScript as onBlockedReturn.
 */
package unnamed;

import android.graphics.Typeface;

public final class ParagraphDecoration {
  public final String bullet;
  public final int bulletEnd;
  public final int bulletColor;
  public final Typeface typeface;
  public final float textSize;
  public final boolean hasBar;
  public final int barColor;
  public final int flags;
  public final int inset;
  public final int fillColor;
  public final int borderColor;
  public final int exit;

  public ParagraphDecoration(String bullet, int bulletEnd, int bulletColor, Typeface typeface, float textSize,
                             boolean hasBar, int barColor, int flags, int inset, int fillColor, int borderColor,
                             int exit) {
    this.bullet = bullet;
    this.bulletEnd = bulletEnd;
    this.bulletColor = bulletColor;
    this.typeface = typeface;
    this.textSize = textSize;
    this.hasBar = hasBar;
    this.barColor = barColor;
    this.flags = flags;
    this.inset = inset;
    this.fillColor = fillColor;
    this.borderColor = borderColor;
    this.exit = exit;
  }
}
