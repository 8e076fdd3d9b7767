/*
 * A receiver of a result that can be failed with a throwable instead.
 */
package unnamed;

public interface FailableSink {
    void fail(Throwable cause);
}
