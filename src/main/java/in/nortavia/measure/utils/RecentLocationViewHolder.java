/*
 * Holds one recent-location row. It finds the row layout and address text for binding, and
 * attaches the remove and star button listeners once, with actions 0 and 1. Those listeners keep
 * this holder and ask it for its current adapter position when clicked, so a recycled holder acts
 * on the row it shows now.
 */
package in.nortavia.measure.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.measure.R;

public final class RecentLocationViewHolder extends RecyclerView.ViewHolder {
    public final RecentLocationAdapter adapter;
    public final LinearLayout itemLayout;
    public final TextView addressText;

    public RecentLocationViewHolder(RecentLocationAdapter adapter,View recentLocationLayout) {
        super(recentLocationLayout);
        this.adapter = adapter;
        this.itemLayout = recentLocationLayout.findViewById(R.id.locLayout);
        this.addressText = recentLocationLayout.findViewById(R.id.locName);
        ImageView removeButton = recentLocationLayout.findViewById(R.id.remove_button);
        ImageView star_button = recentLocationLayout.findViewById(R.id.star_button);
        removeButton.setOnClickListener(new RecentLocationClickListener(this,0));
        star_button.setOnClickListener(new RecentLocationClickListener(this,1));
    }
}
