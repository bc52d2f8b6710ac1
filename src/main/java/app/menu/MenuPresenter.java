/*
 * Base for popup menu presenters. It supplies shared helpers and fixed answers to the presenter
 * callbacks, and leaves the setup methods abstract. measureItemWidth sizes a popup by measuring
 * adapter rows, and hasIconItems tells whether any visible item has an icon. A click on the list
 * is routed back to the menu that owns the clicked item's adapter, even when header views wrap
 * that adapter.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPresenter implements CheckChangeListener, MenuItemPresenter, AdapterView.OnItemClickListener {

    public Rect epicenterBounds;

    /**
     * Returns the widest measured row, capped at i. If rows measure 120, 300 and 180 with i at
     * 250, the second row returns 250 at once; with i at 400 the result is 300. An empty adapter
     * returns 0.
     */
    public static int measureItemWidth(MenuAdapter adapter, Context context, int i) {
        View view = null;
        FrameLayout frameLayout = null;
        int itemViewType = 0;
        int i2 = 0;
        // Both specs are UNSPECIFIED with size 0, so each row reports its natural width.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        for (int i3 = 0; i3 < count; i3++) {
            int itemViewType2 = adapter.getItemViewType(i3);
            // A view is passed back to getView for reuse only while the view type stays the same;
            // a change in type drops it, so getView gets no view to convert.
            if (itemViewType2 != itemViewType) {
                view = null;
                itemViewType = itemViewType2;
            }
            if (frameLayout == null) {
                // Created once and passed as the parent for every row.
                frameLayout = new FrameLayout(context);
            }
            view = adapter.getView(i3, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > i2) {
                i2 = measuredWidth;
            }
        }
        return i2;
    }

    /**
     * Returns true at the first visible item with a non-null icon, and false for an empty menu.
     */
    public static boolean hasIconItems(MenuBuilder menu) {
        int size = menu.items.size();
        for (int i2 = 0; i2 < size; i2++) {
            MenuItem item = menu.getItem(i2);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public abstract void updateMenu(MenuBuilder menu);

    public abstract void setAnchorView(View view);

    public abstract void setCloseOnSelect(boolean z);

    public abstract void setItemLimit(int i);

    public abstract void setOverflowIconRes(int i);

    public abstract void setDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setModal(boolean z);

    public abstract void setHorizontalOffset(int i);

    /**
     * These presenters never expand or collapse action views, and they report an id of 0.
     */
    @Override
    public final boolean collapseActionItem(MenuItemImpl menu) {
        return false;
    }

    @Override
    public final boolean expandActionItem(MenuItemImpl menu) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {

    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MenuAdapter adapter;
        // The list may wrap the menu adapter in a HeaderViewListAdapter; unwrapping it keeps the
        // cast to MenuAdapter valid.
        Adapter listAdapter = (ListAdapter) parent.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            adapter = (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            adapter = (MenuAdapter) listAdapter;
        }
        int flags = 0;
        // Cascading popups pass flag 4 to performItemAction, and other presenters pass 0.
        if (this instanceof CascadingMenuPopup) {
            flags = 4;
        }
        // The item comes from the list's own adapter, not the unwrapped one, so header rows count
        // in position.
        MenuItem item = (MenuItem) listAdapter.getItem(position);

        adapter.menu.performItemAction(item, this, flags);
    }
}
