/*
 * The texts of a match's groups, by index; "" for a group that took no part in the match.
 */
package unnamed;

import java.util.regex.MatchResult;

public final class MatchGroups {
    private final MatchResult match;
    private final CharSequence input;

    MatchGroups(MatchResult match, CharSequence input) {
        this.match = match;
        this.input = input;
    }

    public String get(int index) {
        int start = match.start(index);
        return start < 0 ? "" : input.subSequence(start, match.end(index)).toString();
    }
}
