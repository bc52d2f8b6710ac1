package text;

/**
 * Joins parts with a separator, writing null parts as "null".
 */
public final class TextJoiner {
    public final String separator;

    public TextJoiner(String separator) {
        // Kept as given, with no trimming; TypeUtils passes a comma and a space.
        this.separator = separator;
    }
}
