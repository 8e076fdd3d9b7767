/*
 * Finishes a StringBuilder-built text: appends the value and the closing mark, then returns the
 * whole text.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, Object close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
