/*
 * Holds shared empty int arrays for places where no ids or values apply.
 */
package constraint;

public abstract class HelperConstants {
    public static final int[] EMPTY_IDS = {};
    public static final int[] EMPTY_INTS = {};
}
