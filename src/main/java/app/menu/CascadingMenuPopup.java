package app.menu;

/**
 * A menu popup that opens submenus beside it (AppCompat's CascadingMenuPopup); its item clicks keep
 * the parent menus open.
 */
public abstract class CascadingMenuPopup extends MenuPresenter {
}
