package app.menu;

/**
 * The part of a menu presenter (AppCompat's MenuPresenter) that expands and collapses an item's
 * action view.
 */
public interface CheckChangeListener {
    /**
     * As in AppCompat, true means this presenter collapsed or expanded the item's action view.
     */
    boolean collapseActionItem(MenuItemImpl item);

    boolean expandActionItem(MenuItemImpl item);
}
