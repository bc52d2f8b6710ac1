package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import in.nortavia.R;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.activity.CallbackDispatcher;

import java.util.Arrays;
import java.util.List;

/**
 * Row of the place autocomplete list; a click fetches details for the chosen place.
 */
public final class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    // Helpers to bind the view outside our ViewHolder
    public final TextView titleView;
    public final ImageView iconView;
    public final PlacesAdapter adapter;

    public PlaceViewHolder(PlacesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Find all Views in the ViewHolder
        titleView = view.findViewById(R.id.listTitleView);
        iconView = view.findViewById(R.id.listAdditionalIcon);

        // Register a callback to be invoked when this view is clicked
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Get the item that was clicked from the adapter.
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final PlaceItem item = (PlaceItem) adapter.items.get(position);
        final int id = v.getId();

        // Acts only when the click comes from the view with this id.
        if (id == R.id.splash_root) {
            // Logic for selection of Place from AutoComplete
            // Define a Place ID.
            String placeId = String.valueOf(item.placeId);

            // Specify the fields to return.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

            // Construct a request object, passing the place ID and fields array.
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
                    .build();

            // Add a listener to handle the response.
            this.adapter.placesClient.fetchPlace(request).addOnSuccessListener(new ActivityCallbacks(this, 4)).addOnFailureListener(new CallbackDispatcher(this, 8));
        }
    }
}
