package text;

/**
 * Joins two strings (the outlined concatenation helper the solver's toString uses).
 */
public final class TextUtil
{
    private TextUtil() {
    }

    public static String concat(final String first, final String second) {
        // A null argument appears as "null" through string concatenation.
        return first + second;
    }
}
