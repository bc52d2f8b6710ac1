/*
 * Holds the four row views; the adapter assigns them in onCreateViewHolder.
 */
package measure.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListFieldViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields stay null until the adapter's onCreateViewHolder fills them.
     */
    public ImageView menuButton;
    public TextView nameText;
    public TextView dateText;
    public RelativeLayout container;

    public ListFieldViewHolder(View view) {
        super(view);
    }
}
