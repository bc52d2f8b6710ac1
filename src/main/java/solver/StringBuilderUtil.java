package solver;

/**
 * Starts a StringBuilder from a prefix (the outlined builder helper the solver's toString uses).
 */
public final class StringBuilderUtil
{
    private StringBuilderUtil() {
    }

    /**
     * The prefix becomes the builder's content, not its capacity.
     */
    public static StringBuilder of(final String prefix) {
        return new StringBuilder(prefix);
    }
}
