/*
 * Holds a response row's name, amount, location and date text views, its mode icon, and the layout
 * that takes clicks. The constructor leaves all of them for the creating adapter to set.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//ViewHolder for RecyclerView
public class ResponseViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView modeIcon;
    public TextView amountView;
    public TextView locationView;
    public TextView dateView;
    public LinearLayout clickLayout;

    public ResponseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
