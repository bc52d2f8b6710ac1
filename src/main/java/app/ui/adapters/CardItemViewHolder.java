/*
 * Holds a card row's title view, value view and card view. The constructor assigns none of them,
 * so the creating code must set them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

//ViewHolder for RecyclerView
public class CardItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;
    public CardView cardView;

    public CardItemViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
