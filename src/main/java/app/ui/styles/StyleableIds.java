/*
 * Groups arrays of attribute ids as static constants. In each array any literal integer ids come
 * first, in ascending order, and the app's R.attr ids follow. Positions matter wherever a value is
 * read by its index in the array, so inserting or reordering an entry shifts every later index.
 * Some ids, such as R.attr.elevation and R.attr.rippleColor, appear in more than one array.
 */
package app.ui.styles;

import in.nortavia.R;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and serves only
 * to hold these constants.
 */
public abstract class StyleableIds {
    /**
     * Six ids; R.attr.elevation sits at index 3, after the three literal ids.
     */
    public static final int[] Beta = {16842964, 16843919, 16844096, R.attr.elevation, R.attr.expanded, R.attr.liftOnScroll};
    public static final int[] Epsilon = {R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator};
    public static final int[] Zeta = {R.attr.behavior_fitToContents, R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_skipCollapsed};
    public static final int[] Eta = {
            R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.borderWidth, R.attr.elevation, R.attr.fabCustomSize, R.attr.fabSize, R.attr.hideMotionSpec,
            R.attr.hoveredFocusedTranslationZ, R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor, R.attr.showMotionSpec, R.attr.useCompatPadding
    };
    /**
     * Theta, like Mu and Nu below, holds one id, so index 0 is its only position.
     */
    public static final int[] Theta = {R.attr.behavior_autoHide};
    public static final int[] Iota = {16843017, 16843264, R.attr.foregroundInsidePadding};
    /**
     * R.attr.cornerRadius is at index 6 here, after the four literal ids and the two tint ids.
     */
    public static final int[] Kappa = {
            16843191, 16843192, 16843193, 16843194, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.cornerRadius,
            R.attr.icon, R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode, R.attr.rippleColor, R.attr.strokeColor, R.attr.strokeWidth
    };
    public static final int[] Lambda = {
            16842964, 16842973, 16843039, R.attr.elevation, R.attr.headerLayout, R.attr.itemBackground, R.attr.itemHorizontalPadding,
            R.attr.itemIconPadding, R.attr.itemIconTint, R.attr.itemTextAppearance, R.attr.itemTextColor, R.attr.menu
    };
    public static final int[] Mu = {R.attr.insetForeground};
    public static final int[] Nu = {R.attr.behavior_overlapTop};
    public static final int[] Xi = {16843039, R.attr.elevation, R.attr.maxActionInlineWidth};
    /**
     * Omicron holds 25 ids, all app attributes with no literal ids.
     */
    public static final int[] Omicron = {
            R.attr.tabBackground, R.attr.tabContentStart, R.attr.tabGravity, R.attr.tabIconTint, R.attr.tabIconTintMode, R.attr.tabIndicator, R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorColor, R.attr.tabIndicatorFullWidth, R.attr.tabIndicatorGravity, R.attr.tabIndicatorHeight, R.attr.tabInlineLabel, R.attr.tabMaxWidth, R.attr.tabMinWidth, R.attr.tabMode, R.attr.tabPadding,
            R.attr.tabPaddingBottom, R.attr.tabPaddingEnd, R.attr.tabPaddingStart, R.attr.tabPaddingTop, R.attr.tabRippleColor, R.attr.tabSelectedTextColor, R.attr.tabTextAppearance, R.attr.tabTextColor, R.attr.tabUnboundedRipple
    };
    /**
     * Pi holds 28 ids, two literal ones followed by 26 app attributes, which makes it the longest
     * array here.
     */
    public static final int[] Pi = {
            16842906, 16843088, R.attr.boxBackgroundColor, R.attr.boxBackgroundMode, R.attr.boxCollapsedPaddingTop, R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd, R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor, R.attr.boxStrokeWidth, R.attr.counterEnabled, R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance, R.attr.counterTextAppearance, R.attr.errorEnabled,
            R.attr.errorTextAppearance, R.attr.helperText, R.attr.helperTextEnabled, R.attr.helperTextTextAppearance, R.attr.hintAnimationEnabled, R.attr.hintEnabled, R.attr.hintTextAppearance, R.attr.passwordToggleContentDescription, R.attr.passwordToggleDrawable,
            R.attr.passwordToggleEnabled, R.attr.passwordToggleTint, R.attr.passwordToggleTintMode
    };
    public static final int[] Rho = {16842804, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance};
}
