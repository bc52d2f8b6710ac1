/*
 * Holds a card row's title, subtitle and value views and its card view. The constructor leaves
 * every field null for the creating code to assign.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

//ViewHolder for RecyclerView
public class CardListViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;
    public TextView subtitleView;
    public CardView cardView;

    public CardListViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
