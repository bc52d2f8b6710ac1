package app.ui.styles;

/**
 * Attribute id arrays in the layout Android expects for obtainStyledAttributes.
 */
public abstract class StyleableIds {
    /**
     * The index of an id in its array is the index used to read that attribute back from a
     * TypedArray, so entries must not be reordered.
     */
    public static final int[] Beta = {16842964, 16843919, 16844096, 2130968837, 2130968847, 2130969011};
    /**
     * Entries are kept in ascending order, as Android expects for styleable arrays; values at or
     * above 2130968576 come after the smaller ones.
     */
    public static final int[] Epsilon = {2130969009, 2130969010};
    public static final int[] Zeta = {2130968638, 2130968639, 2130968641, 2130968642};
    public static final int[] Eta = {
            2130968632, 2130968633, 2130968643, 2130968837, 2130968859, 2130968860, 2130968902,
            2130968911, 2130969042, 2130969076, 2130969088, 2130969122, 2130969256
    };
    public static final int[] Theta = {2130968637};
    public static final int[] Iota = {16843017, 16843264, 2130968890};
    public static final int[] Kappa = {
            16843191, 16843192, 16843193, 16843194, 2130968632, 2130968633, 2130968778,
            2130968912, 2130968914, 2130968915, 2130968916, 2130968918, 2130968919, 2130969088, 2130969146, 2130969147
    };
    public static final int[] Lambda = {
            16842964, 16842973, 16843039, 2130968837, 2130968897, 2130968928, 2130968929,
            2130968931, 2130968933, 2130968936, 2130968939, 2130969044
    };
    public static final int[] Mu = {2130968926};
    public static final int[] Nu = {2130968640};
    public static final int[] Xi = {16843039, 2130968837, 2130969040};
    /**
     * A long run of consecutive ids; when adding one, keep the ascending order, because TypedArray
     * lookups go by position.
     */
    public static final int[] Omicron = {
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184
    };
    /**
     * The first two entries are below the rest, and the same ascending rule applies here.
     */
    public static final int[] Pi = {
            16842906, 16843088, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653,
            2130968654, 2130968655, 2130968656, 2130968657, 2130968779, 2130968780, 2130968781, 2130968782, 2130968843,
            2130968844, 2130968899, 2130968900, 2130968901, 2130968905, 2130968906, 2130968908, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067
    };
    public static final int[] Rho = {16842804, 2130968839, 2130968840};
}
