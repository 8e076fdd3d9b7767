/*
 * Holds the sink that waits for a result, if any.
 */
package unnamed;

public final class ChannelHolder {
    public FailableSink pending;
}
