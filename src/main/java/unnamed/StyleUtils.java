/*
 * Colours and fonts of the composer's style records: a colour string, or its default when it is
 * empty or unreadable, and a typeface by family name (the EditText's own when none is named).
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;

public final class StyleUtils {
  private StyleUtils() {}

  public static int parseColor(int fallback, String color) {
    if (color.length() > 0) {
      try {
        return Color.parseColor(color);
      } catch (IllegalArgumentException ignored) {
        // an unknown colour keeps the default
      }
    }
    return fallback;
  }

  public static Typeface loadTypeface(String family, EditText view) {
    return family.length() == 0 ? view.getTypeface() : Typeface.create(family, Typeface.NORMAL);
  }
}
