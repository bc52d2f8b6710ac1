/*
 * Stand-in for the Google Places SDK entry point (com.google.android.libraries.places:places is not
 * served). There is no Places server here: clients answer from the place list the start or a test
 * handed to setPlacesForTest, and find nothing before that.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Initialises the SDK with an API key and creates clients over the known places.
 */
public final class Places {

    private static String apiKey;
    private static final List<Place> places = new ArrayList<>();

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Places API key must not be empty");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }

    /**
     * Sets the places every client knows (the start or a test gives them); replaces the former list.
     */
    public static synchronized void setPlacesForTest(List<Place> knownPlaces) {
        places.clear();
        places.addAll(knownPlaces);
    }

    /**
     * The known place with this id, or null.
     */
    public static synchronized Place findPlace(String placeId) {
        for (Place place : places) {
            if (place.getId() != null && place.getId().equals(placeId)) {
                return place;
            }
        }
        return null;
    }

    static synchronized List<Place> knownPlaces() {
        return new ArrayList<>(places);
    }

    /**
     * Client over the known places: fetches by id and matches queries against name and address.
     */
    private static final class LocalPlacesClient implements PlacesClient {

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Place place = findPlace(request.getPlaceId());
            if (place == null) {
                return Tasks.forException(new ApiException(
                        new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
            }
            // Like the service, the answer holds only the requested fields.
            List<Place.Field> fields = request.getPlaceFields();
            Place answer = Place.builder()
                    .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                    .setName(fields.contains(Place.Field.NAME) ? place.getName() : null)
                    .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                    .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                    .build();
            return Tasks.forResult(FetchPlaceResponse.newInstance(answer));
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            if (query.isEmpty()) {
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                        Collections.<AutocompletePrediction>emptyList()));
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : knownPlaces()) {
                String name = place.getName() == null ? "" : place.getName();
                String address = place.getAddress() == null ? "" : place.getAddress();
                // Matches are plain case-insensitive substrings of name or address, in list order,
                // unlike the service, which ranks its own results.
                if (name.toLowerCase(Locale.ROOT).contains(query) || address.toLowerCase(Locale.ROOT).contains(query)) {
                    String fullText = address.isEmpty() ? name : name + ", " + address;
                    predictions.add(new AutocompletePrediction(place.getId(), name, fullText));
                }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }
    }
}
