package in.nortavia.util;

import java.util.regex.Pattern;

/**
 * Input patterns of the ad forms.
 */
public final class ValidationUtils {

    /** A plain decimal number such as an area or amount ("12", "12.5"). */
    public static final Pattern PATTERN = Pattern.compile("^\\d+(\\.\\d+)?$");

    /**
     * Holds only constants and is never instantiated.
     */
    private ValidationUtils() {
    }
}
