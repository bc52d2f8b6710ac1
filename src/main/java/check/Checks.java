package check;

/**
 * Argument checks that take the argument first and the condition last.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws IllegalArgumentException with the template's %s filled by arg unless expression holds.
     */
    public static void checkArgument(Object arg, String template, boolean expression) {
        if (!expression) {
            // Every %s is replaced by arg, and a null arg gives "null"; "bad %s" with arg 5 gives
            // "bad 5". The message is built only when the check fails.
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
