/* Converts the composer records' dp values to whole pixels. */
package unnamed;

public final class DensityUtils {
  private DensityUtils() {}

  public static int toPixels(float density, double dp) {
    return (int) Math.round(dp * density);
  }
}
