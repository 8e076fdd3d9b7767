/*
 * Decides which tokens are accepted.
 */
package unnamed;

public interface TokenRules {
    boolean accepts(Token token);
}
