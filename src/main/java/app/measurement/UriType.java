package app.measurement;

/**
 * The four kinds of URI the measurement code switches on by ordinal (UriTypeSwitchMap).
 */
public enum UriType {
    /**
     * Reordering these constants changes the ordinals that the switch map relies on.
     */
    TYPE_0,
    TYPE_1,
    TYPE_2,
    TYPE_3
}
