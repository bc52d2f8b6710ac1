/*
 * Holds the views of one ad row; the constructor leaves them null, and MultiTypeAdapter assigns
 * them right after it inflates the layout in mode 0.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView, dateView;
    public LinearLayout clickContainer;

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
