package app.menu;

import android.content.Context;

/**
 * The part of a menu presenter (AppCompat's MenuPresenter) that binds it to a menu.
 */
public interface MenuItemPresenter {
    /**
     * Binds this presenter to one menu and the context it uses.
     */
    void initForMenu(Context context, MenuBuilder menu);

    int getId();
}
