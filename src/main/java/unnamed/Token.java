/*
 * A token of a given type spanning start to end, with its text (may be null).
 */
package unnamed;

public final class Token {
    public final int type;
    public final int start;
    public final String text;
    public final int end;

    public Token(int type, int start, String text, int end) {
        this.type = type;
        this.start = start;
        this.text = text;
        this.end = end;
    }
}
