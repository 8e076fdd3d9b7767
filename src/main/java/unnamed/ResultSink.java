/*
 * Receives emitted tokens and failures.
 */
package unnamed;

public interface ResultSink {
    void emit(ResultToken token);

    void fail(Exception exception);
}
