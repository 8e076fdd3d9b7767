/*
 * A regular expression, compiled once.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CompiledRegex {
    public final Pattern pattern;

    public CompiledRegex(String regex) {
        pattern = Pattern.compile(regex);
    }
}
