/*
 * Feeds a BaseAdapter list with one row per element of a raw list, showing each element's name as
 * an ItemListModel. Every getView call inflates a new row. Row 0 shows the driveLt layout and
 * hides iconLt, while every other row does the reverse.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter {

    // View Inflater
    public final LayoutInflater inflater;

    /**
     * This is an untyped list. getView casts each element to ItemListModel, so any other element
     * type fails with a ClassCastException when its row is displayed.
     */
    public final ArrayList items;

    public ItemListAdapter(FragmentActivity context, ArrayList list) {
        this.items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout localLinearLayout1;
        View localView = this.inflater.inflate(R.layout.inflate_item_list, null);
        ((TextView) localView.findViewById(R.id.itemTextView)).setText(((ItemListModel) this.items.get(i)).getName());
        LinearLayout localLinearLayout2 = (LinearLayout) localView.findViewById(R.id.driveLt);
        // Both branches set both layouts, so a row's layout state depends only on its position.
        // For example, position 0 gives driveLt visible and iconLt gone.
        if (i == 0) {
            localLinearLayout2.setVisibility(View.VISIBLE);
            localLinearLayout1 = (LinearLayout) localView.findViewById(R.id.iconLt);
            localLinearLayout1.setVisibility(View.GONE);
        } else {
            localLinearLayout1 = (LinearLayout) localView.findViewById(R.id.iconLt);
            localLinearLayout1.setVisibility(View.VISIBLE);
            localLinearLayout2.setVisibility(View.GONE);
        }
        return localView;
    }
}
