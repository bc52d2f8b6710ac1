/*
 * Holds the title, price and credit text views and the buy button of one plan row;
 * MultiTypeAdapter assigns them after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView, priceView, creditView;
    public Button buyButton;

    public PlanViewHolder(View itemView) {
        super(itemView);
    }
}
