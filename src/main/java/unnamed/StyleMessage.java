/*
 * One message of a conversation card: its text, its time and its sender (null: the user).
 */
package unnamed;

public final class StyleMessage {
    final CharSequence text;
    final long time;
    final PersonInfo sender;

    public StyleMessage(CharSequence text, long time, PersonInfo sender) {
        this.text = text;
        this.time = time;
        this.sender = sender;
    }
}
