/*
 * RecyclerView adapter for the recent-locations list. It has no constructor, so the owner must set
 * its public fields before the list is shown. The locations list drives the rows, the row
 * listeners read the three stores and the activity, and the remove action reads host and casts it
 * to RecentLocationActivity. Each row shows one address and opens it through an
 * ActionClickListener.
 */
package in.nortavia.measure.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import storage.LocationStore;

import app.ui.ActionClickListener;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.RecentLocationActivity;
import in.nortavia.measure.modelclasses.RecentLocation;

import java.util.ArrayList;

import callbacks.LocationHost;

public final class RecentLocationAdapter extends RecyclerView.Adapter {
    public LocationStore recentStorage;
    public LocationStore star1Storage;
    public LocationStore star2Storage;
    public RecentLocationActivity activity;
    public LocationHost host;

    public ArrayList<RecentLocation> locations;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View recentLocationView = layoutInflater.inflate(R.layout.recent_location_layout, parent, false);
        return new RecentLocationViewHolder(this,recentLocationView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentLocationViewHolder viewHolder = (RecentLocationViewHolder) holder;
        int position1 = viewHolder.getAdapterPosition();
        // Binds from the position argument, while the holder's button listeners read
        // getAdapterPosition at click time.
        RecentLocation recentLocation = locations.get(position);
        String address = recentLocation.address;
        viewHolder.addressText.setText(address);
        // A new listener is made on every bind, so a recycled row's click always carries the
        // location it shows now.
        ActionClickListener listener = new ActionClickListener(17,this,recentLocation);
        viewHolder.itemLayout.setOnClickListener(listener);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so an unset list shows no rows.
        return locations != null ? locations.size() : 0;
    }
}
