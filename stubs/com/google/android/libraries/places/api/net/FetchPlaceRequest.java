/*
 * Stand-in for the Places SDK fetch request (com.google.android.libraries.places:places is not
 * served).
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * A place id and the fields to return for it.
 */
public final class FetchPlaceRequest {

    private final String placeId;
    private final List<Place.Field> placeFields;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = placeFields;
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    /**
     * Builds a request; the id must not be empty.
     */
    public static final class Builder {

        private final String placeId;
        private final List<Place.Field> placeFields;

        Builder(String placeId, List<Place.Field> placeFields) {
            this.placeId = placeId;
            this.placeFields = new ArrayList<>(placeFields);
        }

        public FetchPlaceRequest build() {
            if (placeId == null || placeId.isEmpty()) {
                throw new IllegalArgumentException("Place ID must not be empty.");
            }
            return new FetchPlaceRequest(placeId, placeFields);
        }
    }
}
