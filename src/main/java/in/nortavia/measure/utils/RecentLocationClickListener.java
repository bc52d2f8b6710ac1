/*
 * Handles the two buttons on a recent-location row. Action 0 removes the row: it drops the entry
 * from the activity's list and rewrites the stored JSON array without it. It then points the
 * adapter at the list, shows the empty view when nothing is left and refreshes. Any other action
 * shows a dialog that bookmarks the row's location as Star 1 or Star 2 through
 * BookmarkDialogListener.
 */
package in.nortavia.measure.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import storage.LocationStore;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.RecentLocationActivity;

import java.util.ArrayList;

import org.json.JSONArray;

import callbacks.LocationHost;

public final class RecentLocationClickListener implements View.OnClickListener {
    public final RecentLocationViewHolder holder;
    public final int action;

    public RecentLocationClickListener(RecentLocationViewHolder holder,int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int position = holder.getAdapterPosition();
                RecentLocationAdapter adapter = holder.adapter;
                // getAdapterPosition returns -1 when the holder is no longer bound; in that case
                // nothing is removed and only the empty view is shown.
                if (position >= 0) {
                    LocationHost host = adapter.host;
                    int removePosition = holder.getAdapterPosition();
                    RecentLocationActivity activity = (RecentLocationActivity) host;
                    ArrayList recentLocations = activity.recentLocations;
                    // The in-memory list and the stored array lose the same index, so both must
                    // hold entries in the same order.
                    recentLocations.remove(removePosition);
                    LocationStore store = activity.recentStore;
                    Context applicationContext = activity.getApplicationContext();
                    // Rewrite the stored list without the removed entry
                    try {
                        JSONArray storedArray = store.loadArray();
                        JSONArray remainingArray = new JSONArray();
                        // Copies every index except the removed one; for a stored [A, B, C] and
                        // removePosition 1, the result is [A, C].
                        for (int i = 0; i < storedArray.length(); i++) {
                            if (i != removePosition) {
                                remainingArray.put(storedArray.get(i));
                            }
                        }
                        String key = (String) store.key;
                        String json = remainingArray.toString();
                        // The result is written under the store's key in the "shared_pref" file,
                        // and apply writes it in the background.
                        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
                                .edit();
                        editor.putString(key, json);
                        editor.apply();
                    } catch (Exception e) {
                        // If loading or copying fails, the whole entry under the store's key is
                        // deleted, so every stored recent location for that key is lost while the
                        // in-memory list keeps the others.
                        SaveFieldUtils.removeSavedField(applicationContext, (String) store.key);
                    }
                    RecentLocationAdapter recentAdapter = activity.adapter;
                    Log.d("notifyData ", "" + recentLocations.size());
                    recentAdapter.locations = recentLocations;
                    // When the last entry is gone, the list is hidden and the no-history view
                    // shows in its place.
                    if (recentLocations.size() == 0) {
                        RecentLocationActivity adapterActivity = recentAdapter.activity;
                        adapterActivity.findViewById(R.id.no_history_view).setVisibility(View.VISIBLE);
                        adapterActivity.findViewById(R.id.modern_recyclerView).setVisibility(View.GONE);
                    }
                    recentAdapter.notifyDataSetChanged();
                } else {
                    adapter.activity.findViewById(R.id.no_history_view).setVisibility(View.VISIBLE);
                }
                break;
            default:

                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.activity);
                builder.setTitle("Add to Bookmark?");
                builder.setMessage(holder.adapter.locations.get(holder.getAdapterPosition()).address);
                builder.setCancelable(true);
                builder.setIcon(R.drawable.ic_star_black);

                // The positive button maps to action 0 (Star 2) and the negative to action 1 (Star
                // 1), matching BookmarkDialogListener's switch.
                builder.setPositiveButton("Star 2", new BookmarkDialogListener(this,0));
                builder.setNegativeButton("Star 1", new BookmarkDialogListener(this,1));

                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }
}
