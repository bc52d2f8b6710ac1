/*
 * Shows place suggestions in a RecyclerView, one row per PlaceItem in items, displaying its
 * primaryText with the side icon hidden. getFilter returns a new ListFilter built with code 2 on
 * every call. Each row is a PlaceViewHolder that registers itself as the click listener. On a tap
 * it reads the PlaceItem at its position from items and fetches that place's details through
 * placesClient. No constructor is declared, so context, items and placesClient are assigned
 * directly by the code that creates the adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.activity.ScreenCallbacks;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import in.nortavia.R;

import java.util.ArrayList;

import filters.ListFilter;

//Adapter for Place Autocomplete (Autocomplete functionality)
public class PlacesAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Elements are cast to PlaceItem both at bind time and on click.
     */
    public ArrayList items;
    public Context context;
    // PlaceAPI Util
    public PlacesClient placesClient;
    public ScreenCallbacks apiClient;
    public AutocompleteSessionToken sessionToken;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new ListFilter(this, 2);
    }

    // Return View of ItemView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the stored context rather than the parent, so context must be
        // set before the first row is created.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the views provided by the layout resource
        final View view = inflater.inflate(R.layout.card_listitem, parent, false);
        return new PlaceViewHolder(this, view);
    }

    // Bind Data to views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaceViewHolder searchHolder = (PlaceViewHolder) holder;
        final PlaceItem suggestion = (PlaceItem) items.get(position);
        // Only primaryText is shown. The icon is set to INVISIBLE rather than GONE, which keeps
        // its space so the titles stay aligned.
        searchHolder.titleView.setText(suggestion.primaryText);
        // Hide the Place icon
        searchHolder.iconView.setVisibility(View.INVISIBLE);
    }
}
