package support;

/**
 * Reads the token out of an App Check token result.
 */
public final class TokenResults {
    private TokenResults() {
    }

    public static String readToken(Object result) {
        // A null result gives the text "null", not null.
        return String.valueOf(result);
    }
}
