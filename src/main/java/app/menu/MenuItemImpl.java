package app.menu;

/**
 * An item of a MenuBuilder whose action view a presenter may expand or collapse (AppCompat's
 * MenuItemImpl).
 */
public class MenuItemImpl {
}
