/*
 * Filters tokens as an ErrorHandler and forwards the ones that pass to a ResultSink.
 */
package unnamed;

public final class TokenHandler implements ErrorHandler {
    public final TokenRules filter;
    public final ResultSink callback;

    public TokenHandler(TokenRules filter, ResultSink callback) {
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public boolean onToken(Token token) {
        // Only tokens of type 4 that TokenRules rejects are emitted, as a ResultToken with the
        // same start, text and end. Returning true marks the token handled, while a null text is
        // logged and falls through to false.
        if (token.type == 4 && !filter.accepts(token)) {
            String text = token.text;
            if (text != null) {
                ResultToken out = new ResultToken(token.start, text, token.end);
                callback.emit(out);
                return true;
            }
            IllegalStateLogger.logError("Null token");
        }
        return false;
    }

    @Override
    public boolean onError(Exception exception) {
        // Every error goes to the sink's fail and is reported as handled.
        callback.fail(exception);
        return true;
    }
}
