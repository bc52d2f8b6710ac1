package names;

/**
 * Names of a backend response status kept as ordinal + 1 (0 standing for null).
 */
public final class EnumNames {
    private EnumNames() {
    }

    public static String statusName(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                // Zero and any value outside 1 to 4 give the text "null", never a null reference.
                return "null";
        }
    }
}
