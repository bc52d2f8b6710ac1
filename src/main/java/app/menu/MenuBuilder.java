package app.menu;

import android.view.MenuItem;

import java.util.ArrayList;

/**
 * The items of a popup menu and what a click on one does (AppCompat's MenuBuilder).
 */
public class MenuBuilder {

    public final ArrayList<MenuItem> items = new ArrayList<>();

    public MenuItem.OnMenuItemClickListener callback;

    public MenuItem getItem(int index) {
        return items.get(index);
    }

    /**
     * A disabled item does nothing; otherwise the callback handles the click.
     */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        // A null or disabled item returns false without reaching the callback.
        if (item == null || !item.isEnabled()) {
            return false;
        }
        // With no callback the click is reported as unhandled. The presenter and flags are not
        // read.
        return callback != null && callback.onMenuItemClick(item);
    }
}
