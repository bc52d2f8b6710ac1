package text;

/**
 * String joining helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The parts' string values, one after another ("null" for a null part). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // append(Object) goes through String.valueOf, so a null part becomes "null" and none
            // is skipped.
            sb.append(part);
        }
        return sb.toString();
    }

    /** Appends value and tail to sb and returns the whole text. */
    public static String appendTail(StringBuilder sb, Object value, String tail) {
        // The caller's builder keeps the appended text after the call.
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
