package enums;

/**
 * Equality and hash of an enum kept as its ordinal + 1 (0 standing for null).
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    public static boolean equal(int first, int second) {
        return first == second;
    }

    public static int hash(int value) {
        return value;
    }
}
