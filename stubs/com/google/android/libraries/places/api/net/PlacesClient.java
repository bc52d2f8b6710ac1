/*
 * Stand-in for the Places SDK client interface (com.google.android.libraries.places:places is not
 * served). The client Places.createClient returns answers from the known place list.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Place details by id and autocomplete predictions for a typed query.
 */
public interface PlacesClient {

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
