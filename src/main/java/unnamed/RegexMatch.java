/*
 * One match of a pattern in the text it was found in.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    private final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** The texts of the match's groups, by index. */
    public MatchGroups groupValues() {
        return new MatchGroups(matcher.toMatchResult(), input);
    }
}
