/*
 * A source that loads media in steps and reports its positions.
 */
package unnamed;

public interface MediaLoader {
    boolean isLoading();

    long nextLoadPosition();

    void reevaluate(long position);

    long bufferedPosition();

    boolean continueLoading(LoadProgress state);
}
