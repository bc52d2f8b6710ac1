/*
 * Stand-in for the Places SDK autocomplete widget (com.google.android.libraries.places:places is not
 * served). The built intent asks for a place search; there is no search screen here, so the answer
 * is the result a test hands back (pickResultForTest), read from the known places.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the place-search intent and reads the picked place or error status from its result.
 */
public final class Autocomplete {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_BOUNDS = "places/location_bias";
    static final String EXTRA_PLACE_ID = "places/selected_place_id";
    static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    /**
     * The place the result names, from the known places; null when it names none.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        // The place is looked up by id among the known places, unlike the SDK, which reads the
        // whole Place from the result intent.
        return Places.findPlace(intent.getStringExtra(EXTRA_PLACE_ID));
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * The result data of a search in which the user picked the known place with this id (tests).
     */
    public static Intent pickResultForTest(String placeId) {
        return new Intent().putExtra(EXTRA_PLACE_ID, placeId);
    }

    /**
     * Builds the search intent from the display mode, the wanted fields and an optional bias.
     */
    public static final class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private LocationBias locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public IntentBuilder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Intent build(Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized first.");
            }
            // Only an action and package are set, so something in the app must answer it; the SDK
            // names its own AutocompleteActivity class.
            Intent intent = new Intent(ACTION_AUTOCOMPLETE).setPackage(context.getPackageName());
            intent.putExtra(EXTRA_MODE, mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            intent.putStringArrayListExtra(EXTRA_FIELDS, names);
            if (locationBias instanceof RectangularBounds) {
                RectangularBounds bounds = (RectangularBounds) locationBias;
                intent.putExtra(EXTRA_BOUNDS, new LatLngBounds(bounds.getSouthwest(), bounds.getNortheast()));
            }
            return intent;
        }
    }
}
