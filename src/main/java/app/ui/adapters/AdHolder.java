package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of LandAdsAdapter (layout inflate_land_ads); the adapter finds and sets the views.
 */
public final class AdHolder extends RecyclerView.ViewHolder {
    public TextView areaView;
    public TextView amountView;
    public TextView talukaView;
    public TextView landTypeView;
    public TextView roadRiverView;
    public ImageView imageView;
    public ImageView activeIcon;
    public View clickLayout;
    public View statusLayout;

    public AdHolder(View itemView) {
        // Only the item view is set here. Every field stays null until the adapter assigns it.
        super(itemView);
    }
}
