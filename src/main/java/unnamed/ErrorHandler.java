/*
 * Receives tokens and errors; each answer tells whether it was handled.
 */
package unnamed;

public interface ErrorHandler {
    boolean onToken(Token token);

    boolean onError(Exception exception);
}
