/*
 * A token handed to a ResultSink: its start, text and end.
 */
package unnamed;

public final class ResultToken {
    public final int start;
    public final String text;
    public final int end;

    public ResultToken(int start, String text, int end) {
        this.start = start;
        this.text = text;
        this.end = end;
    }
}
