/*
 * Lists survey search options and results in a RecyclerView. Positions 0 and 1 are fixed action
 * rows that show the model's name with the icon hidden. Later rows show the village and state
 * names. Each bind attaches a SurveyClickListener holding the position and model. The adapter's
 * mode field tells that listener which screen the list serves, 1 or 2. No constructor is declared,
 * so context, items and mode are assigned directly.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.R;
import in.nortavia.model.SurveyModel;

import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter {
    public Context context;

    public List items;
    /**
     * SurveyClickListener reads this on every tap. 1 and 2 pick which screen acts, and any other
     * value follows the mode-1 path for result rows.
     */
    public int mode;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //Create View of ItemView
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_listitem, viewGroup, false);
        SurveyViewHolder vh = new SurveyViewHolder(v);

        vh.iconView = (ImageView) v.findViewById(R.id.listAdditionalIcon);
        vh.textView = (TextView) v.findViewById(R.id.listTitleView);
        LinearLayout contentLayout = (LinearLayout) v.findViewById(R.id.listContentLayout);
        vh.clickLayout = (LinearLayout) v.findViewById(R.id.casesLayout);
        return vh;
    }

    //Perform actions with controls such as TextView,ImageView
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurveyViewHolder viewHolder1 = (SurveyViewHolder) viewHolder;
        SurveyModel currentItem = (SurveyModel) items.get(i);

        // Location Labels
        if (i < 2) {
            // Only the two action rows hide the icon. Result rows leave the icon's visibility
            // unchanged.
            viewHolder1.iconView.setVisibility(View.INVISIBLE);
            viewHolder1.textView.setText(currentItem.name);
        } else { // Text
            // Joined with a comma and no space. For example, village "A" and state "B" give "A,B".
            String str = currentItem.villageName + "," + currentItem.stateName;
            viewHolder1.textView.setText(str);
        }
        // Perform click on Item view
        SurveyClickListener surveyClickListener = new SurveyClickListener(this, i, currentItem);
        // The position is the index at bind time. SurveyClickListener branches on it, so positions
        // 0 and 1 must stay the two action rows.
        viewHolder1.clickLayout.setOnClickListener(surveyClickListener);
    }
}
