/*
 * Binds LandResponseModel records into rows showing the name, "village, taluka", formatted amount,
 * a mode icon and the updated date. Views are found once in onCreateViewHolder and cached on a
 * ResponseViewHolder. Each bind fills those views and attaches a new ActionClickListener, built
 * with code 11, to the row layout. No constructor is declared, so context and items must be
 * assigned before the list binds.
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
import in.nortavia.model.LandResponseModel;
import in.nortavia.util.AppLogger;

import java.util.List;

import app.ui.ActionClickListener;

public class ResponseAdapter extends RecyclerView.Adapter {
    /**
     * Used only to load the mode drawables at bind time.
     */
    public Context context;
    /**
     * Each element is cast to LandResponseModel, and the list's size is the item count.
     */
    public List items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //Create View of ItemView
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflate_respose_view, viewGroup, false);
        ResponseViewHolder vh = new ResponseViewHolder(v);

        vh.nameView = (TextView) v.findViewById(R.id.nameView);
        vh.modeIcon = (ImageView) v.findViewById(R.id.modeIcon);
        vh.amountView = (TextView) v.findViewById(R.id.amountView);
        vh.locationView = (TextView) v.findViewById(R.id.adZone);
        vh.dateView = (TextView) v.findViewById(R.id.dateView);
        vh.clickLayout = (LinearLayout) v.findViewById(R.id.mainLayoutRespView);
        return vh;
    }

    //Perform actions with controls such as TextView,ImageView
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ResponseViewHolder viewHolder1 = (ResponseViewHolder) viewHolder;
        LandResponseModel currentItem = (LandResponseModel) items.get(i);

        //Set Data
        viewHolder1.nameView.setText(currentItem.getName());
        // Plain concatenation, so a null part appears as the text "null". For example, village "A"
        // and taluka "B" give "A, B".
        String address = currentItem.getVillage() + ", " + currentItem.getTaluka();
        viewHolder1.locationView.setText(address);
        viewHolder1.amountView.setText(AppLogger.formatAmount(currentItem.getAmount()));

        String mode = currentItem.getMode();


        // The match ignores case, so "SEEN" also gets the seen icon. Any other mode sets no icon,
        // so a recycled row keeps its previous icon. A null mode throws here.
        if (currentItem.getMode().equalsIgnoreCase("contacted")) {
            viewHolder1.modeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_contacted_icon));
        } else if (currentItem.getMode().equalsIgnoreCase("seen")) {
            viewHolder1.modeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_seen_icon));
        }
        viewHolder1.dateView.setText(currentItem.getUpdatedDate());

        currentItem.getUpdatedDate();

        // A new listener on each bind ties the click to the item now bound to this row rather than
        // to an earlier one.
        ActionClickListener clickListener = new ActionClickListener(11, this, currentItem);
        viewHolder1.clickLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
