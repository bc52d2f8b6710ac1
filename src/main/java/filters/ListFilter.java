/*
 * Places autocomplete filter for PlacesAdapter. performFiltering builds a request from the
 * adapter's session token and the typed text, waits up to 60 seconds for the answer, and turns
 * each prediction into a PlaceItem holding its place id, primary text and full text.
 * publishResults then replaces the adapter's items with that list and notifies the adapter.
 */
package filters;

import android.widget.Filter;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ui.adapters.PlaceItem;
import app.ui.adapters.PlacesAdapter;

/**
 * Filter of a list adapter, by mode. Mode 2: the typed text asks the Places client of the
 * PlacesAdapter for autocomplete predictions (in the adapter's session) and the adapter shows them.
 */
public final class ListFilter extends Filter {
    private final PlacesAdapter adapter;
    private final int mode;

    public ListFilter(PlacesAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Null or empty text returns results with null values and count 0, so publishResults
        // clears the list and shows nothing.
        if (constraint == null || constraint.length() == 0) {
            return results;
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(adapter.sessionToken)
                .setQuery(constraint.toString())
                .build();
        ArrayList places = new ArrayList();
        // Any failure, including the 60-second timeout or an interrupted wait, is only printed.
        // The results keep whatever was added before it, often an empty list.
        try {
            // Filtering runs on the filter's worker thread, so the answer is awaited here.
            FindAutocompletePredictionsResponse response = Tasks.await(adapter.placesClient.findAutocompletePredictions(request), 60, TimeUnit.SECONDS);
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                PlaceItem item = new PlaceItem();
                item.placeId = prediction.getPlaceId();
                // Passing null as the style returns the texts with no spans marking the matched
                // parts.
                item.primaryText = prediction.getPrimaryText(null);
                item.fullText = prediction.getFullText(null);
                places.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        results.values = places;
        results.count = places.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // This runs on the main thread. The list is cleared first, so a null values field from an
        // empty query leaves it empty.
        adapter.items.clear();
        if (results.values != null) {
            adapter.items.addAll((ArrayList) results.values);
        }
        adapter.notifyDataSetChanged();
    }
}
