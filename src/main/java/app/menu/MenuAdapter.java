/*
 * Adapts a MenuBuilder for a ListView: the count and rows come straight from the builder's items
 * list, and each row shows one item's title in a single-line text view.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists the items of a MenuBuilder as one-line rows (AppCompat's MenuAdapter).
 */
public class MenuAdapter extends BaseAdapter {

    public final MenuBuilder menu;

    public MenuAdapter(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        // Reads the live list, so the count always matches the builder.
        return menu.items.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter makes is a TextView.
        TextView row = (TextView) convertView;
        if (row == null) {
            // attachToRoot is false because the ListView adds the row itself.
            row = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        row.setText(menu.getItem(position).getTitle());
        return row;
    }
}
