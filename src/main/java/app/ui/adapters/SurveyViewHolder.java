/*
 * Holds a survey row's icon, text view and click layout. The constructor assigns none of them, so
 * SurveyAdapter sets them when it creates each holder.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//ViewHolder for RecyclerView
public class SurveyViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView textView;
    public LinearLayout clickLayout;

    public SurveyViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
