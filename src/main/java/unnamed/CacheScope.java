/*
 * The scope a draw-cache block runs in.
 */
package unnamed;

public interface CacheScope {
}
