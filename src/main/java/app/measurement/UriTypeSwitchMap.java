/*
 * Lookup table indexed by UriType ordinal and sized to the enum's constant count. It maps ordinal
 * 1 to 1, 3 to 2, 2 to 3 and 0 to 4, and any further slots stay zero.
 */
package app.measurement;

public abstract class UriTypeSwitchMap {
    public static final int[] $SwitchMap$measurement$UriType = new int[UriType.values().length];

    static {
        try {
            $SwitchMap$measurement$UriType[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$measurement$UriType[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$measurement$UriType[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$measurement$UriType[0] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
