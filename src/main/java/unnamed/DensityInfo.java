/*
 * Pixels per dp.
 */
package unnamed;

public interface DensityInfo {
    float getDensity();
}
