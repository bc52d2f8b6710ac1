/*
 * Contract for an object that shows a selectable menu, reports picked items and tracks the
 * selected index.
 */
package app.listeners;

import android.content.Context;

import items.SelectableItem;

public interface MenuHost {
    public void onMenuItemSelected(SelectableItem item, int row);

    public Context getContext();

    public void setSelectedIndex(int index);

    public boolean isShowing();
}
