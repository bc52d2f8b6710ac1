/*
 * Holds a profile row's circular avatar, name and subtitle views, and the layout that receives
 * clicks. The constructor assigns none of them, so the creating code must set them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

//ViewHolder for RecyclerView
public class ProfileViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public TextView nameView;
    public TextView subtitleView;
    public LinearLayout clickLayout;

    public ProfileViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
