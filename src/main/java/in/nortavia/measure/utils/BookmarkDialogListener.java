/*
 * Handles a button on the bookmark dialog. It reads the stored recent-locations array and takes
 * the entry at the clicked row's adapter position. It saves that entry to the Star 2 store for
 * action 0 or to the Star 1 store otherwise, then shows a toast and asks the activity to reload
 * its star locations. It relies on the stored array and the adapter's list keeping the same order.
 */
package in.nortavia.measure.utils;

import android.content.DialogInterface;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookmarkDialogListener implements DialogInterface.OnClickListener {
    public final RecentLocationClickListener owner;
    public final int action;

    public BookmarkDialogListener(RecentLocationClickListener owner,int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        // Action 0 comes from the dialog's positive "Star 2" button, and any other value from the
        // negative "Star 1" button.
        switch (action) {
            case 0:
                RecentLocationViewHolder holder = owner.holder;
                JSONArray jsonArray = holder.adapter.recentStorage.loadArray();
                int position = 0;
                try {
                    position = holder.getAdapterPosition();
                    try {
                        // A position the array lacks, such as -1 when the row is no longer bound,
                        // throws here and is caught, so nothing is saved and no toast appears.
                        JSONObject object = jsonArray.getJSONObject(position);
                        holder.adapter.star2Storage.saveLocation(object);
                        Toast.makeText(holder.adapter.activity, "Added as Star 2", Toast.LENGTH_SHORT).show();
                        holder.adapter.activity.loadStarLocations();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                holder = owner.holder;
                jsonArray = holder.adapter.recentStorage.loadArray();
                position = 0;
                try {
                    position = holder.getAdapterPosition();
                    try {
                        JSONObject object = jsonArray.getJSONObject(position);
                        holder.adapter.star1Storage.saveLocation(object);
                        Toast.makeText(holder.adapter.activity, "Added as Star 1", Toast.LENGTH_SHORT).show();
                        holder.adapter.activity.loadStarLocations();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
