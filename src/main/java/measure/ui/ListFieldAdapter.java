/*
 * Shows the activity's saved fields as rows, each with the field's name and a "Last Modified"
 * timestamp. Every row gets two click listeners. The menu button uses ListItemClickListener action
 * 0 and the row container uses action 1. The adapter holds no list of its own and reads
 * activity.items for every count and bind.
 */
package measure.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.ListFieldActivity;
import in.nortavia.measure.modelclasses.SaveFieldModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ListFieldAdapter extends RecyclerView.Adapter {

    public final ListFieldActivity activity;

    public ListFieldAdapter(ListFieldActivity listFieldActivity) {
        this.activity = listFieldActivity;
    }

    @Override
    public final int getItemCount() {
        // The count is read live, so the activity has to notify the adapter after it changes
        // items.
        return activity.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ListFieldViewHolder viewHolder = (ListFieldViewHolder) holder;
        viewHolder.nameText.setText(((SaveFieldModel) activity.items.get(i)).measureName);
        // edited_date is read as epoch milliseconds.
        Date date = new Date(((SaveFieldModel) activity.items.get(i)).edited_date);
        // The pattern pairs HH (24-hour) with the a marker, so 14:05 is shown as "14:05 PM". The
        // default locale and time zone apply.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
        StringBuilder sb = new StringBuilder("Last Modified : ");
        sb.append(simpleDateFormat.format(date));
        viewHolder.dateText.setText(sb.toString());
        // The bind-time position is stored in both listeners; a row that is not rebound keeps its
        // old index.
        ListItemClickListener listItemClickListener = new ListItemClickListener(this, i, 0);
        viewHolder.menuButton.setOnClickListener(listItemClickListener);
        viewHolder.container.setOnClickListener(new ListItemClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the root layout params in item_layout are not applied by the
        // inflater.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, null);
        ListFieldViewHolder viewHolder = new ListFieldViewHolder(view);
        viewHolder.nameText = (TextView) view.findViewById(R.id.name);
        viewHolder.dateText = (TextView) view.findViewById(R.id.date);
        viewHolder.menuButton = (ImageView) view.findViewById(R.id.menu);
        viewHolder.container = (RelativeLayout) view.findViewById(R.id.list_container);
        return viewHolder;
    }
}
