/*
 * Lets the user pick a location and returns it to the caller as "address", "lat" and "lng" extras
 * with RESULT_OK, then finishes. Choices come from the Places Autocomplete overlay (request code
 * 124) or from two starred slots. Recent and starred locations are kept in `LocationStore`
 * instances keyed "cab_recent_location", "cab_star_one_location" and "cab_star_two_location". Each
 * store returns a `JSONArray` of objects with address, lat and lng. When there is no recent
 * history, the autocomplete screen opens as soon as the activity is created.
 */
package in.nortavia.measure.activities;

import storage.LocationStore;

import helpers.DialogHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import in.nortavia.activity.BaseActivity;

import app.measurement.TaskRunnable;

import in.nortavia.R;
import in.nortavia.measure.modelclasses.RecentLocation;
import in.nortavia.measure.utils.RecentLocationAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import measure.ui.RecentLocationClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.LocationHost;

public class RecentLocationActivity extends BaseActivity implements LocationHost {

    public LocationStore recentStore;
    /**
     * Assigned only in `loadStarLocations`; `starOneClicked` and `starTwoClicked` depend on that
     * having run.
     */
    public LocationStore starOneStore;
    public LocationStore starTwoStore;

    public RecyclerView recyclerView;
    public RecentLocationAdapter adapter;
    public RelativeLayout starOneLayout, starTwoLayout;
    public TextView starOneAddress, starTwoAddress, emptyView;
    public ImageView starOneButton, starTwoButton;

    /**
     * Filled from the recent store in `onCreate` and handed to the adapter as its data list.
     */
    public final ArrayList<RecentLocation> recentLocations = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(DialogHelper.wrapContext(newBase));
    }

    public void callPlacesIntent(View v) {
        // Autocomplete results are biased toward the rectangle between these two corners, not
        // limited to it.
        LatLngBounds INDIA_NEW_BOUNDS = new LatLngBounds(new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));

        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // The view is disabled at once, and `TaskRunnable` is posted with it to run 300 ms later
        // on the main thread.
        v.setEnabled(false);
        try {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new TaskRunnable(10, this, v), 300);

            // Build intent that displays the App widget to search for place.
            final Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .setLocationBias(RectangularBounds.newInstance(INDIA_NEW_BOUNDS))
                    .build(this);
            // 124 is the request code that `onActivityResult` checks for.
            startActivityForResult(intent, 124);
        } catch (Exception e) {
            // Any exception while building or starting the intent is shown to the user instead of
            // crashing the activity.
            DialogHelper.showMessage(this, "Error " + e);
        }
    }

    /**
     * Shows the first entry of each starred store, or hides that star's row when its store is
     * empty. It must run after the star views are looked up in `onCreate`.
     */
    public final void loadStarLocations() {
        starOneStore = new LocationStore(1, this, "cab_star_one_location");
        starTwoStore = new LocationStore(1, this, "cab_star_two_location");
        JSONArray starOneHistory = starOneStore.getAll();
        JSONArray starTwoHistory = starTwoStore.getAll();
        Log.d("1111", "1111 history \nStar 1: " + starOneHistory + "\nStar 2: " + starTwoHistory);
        if (starOneHistory.length() > 0) {
            starOneLayout.setVisibility(View.VISIBLE);
            try {
                // Only index 0 is shown. Lat and lng are read with `getString`, which turns stored
                // numbers into text. A missing key throws and is only logged, leaving the row
                // visible without updated text.
                JSONObject jsonObject = starOneHistory.getJSONObject(0);
                RecentLocation starOne = new RecentLocation();
                starOne.address = jsonObject.getString("address");
                starOne.lat = jsonObject.getString("lat");
                starOne.lng = jsonObject.getString("lng");
                Log.d("1111", "1111 Star 1 Address:" + starOne.address);
                starOneAddress.setText(starOne.address);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        } else {
            starOneLayout.setVisibility(View.GONE);
        }
        if (starTwoHistory.length() > 0) {
            starTwoLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = starTwoHistory.getJSONObject(0);
                RecentLocation starTwo = new RecentLocation();
                starTwo.address = jsonObject.getString("address");
                starTwo.lat = jsonObject.getString("lat");
                starTwo.lng = jsonObject.getString("lng");
                Log.d("1111", "1111 Star 1 Address:\nStar 2 Address:" + starTwo.address);
                starTwoAddress.setText(starTwo.address);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        } else {
            starTwoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 124 && resultCode == RESULT_OK) {
            // Reached only for request 124 with RESULT_OK; a cancelled search leaves the activity
            // open.
            final Place place = Autocomplete.getPlaceFromIntent(data);
            // The displayed address is "name, address". This same string is saved to history and
            // returned to the caller.
            String location = place.getName().toString() + ", " + place.getAddress().toString();
            if (place.getLatLng() != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("address", location);
                    object.put("lat", place.getLatLng().latitude);
                    object.put("lng", place.getLatLng().longitude);
                    // The pick is saved to the recent history before returning, so it appears the
                    // next time this screen opens.
                    LocationStore store = new LocationStore(10, this, "cab_recent_location");
                    store.save(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Without coordinates nothing is saved or returned, and the activity stays open.
            if (place.getLatLng() != null) {
                Intent intent = new Intent();
                intent.putExtra("address", location);
                // Coordinates are put as doubles, the same type the star handlers return, so
                // callers get one consistent format.
                intent.putExtra("lat", place.getLatLng().latitude);
                intent.putExtra("lng", place.getLatLng().longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_location);
        LinearLayout layoutToolbar = findViewById(R.id.add_location_layout);
        layoutToolbar.setOnClickListener(new RecentLocationClickListener(this, 0));
        recentStore = new LocationStore(10, this, "cab_recent_location");
        JSONArray history = recentStore.getAll();
        int historyLength = history.length();
        if (historyLength == 0) {
            // With an empty history, the autocomplete screen is started right away. This runs
            // before the other views are looked up, which is fine because `callPlacesIntent` uses
            // only the clicked view.
            callPlacesIntent(layoutToolbar);
        }
        JSONObject jsonObject;
        // Each stored entry becomes a `RecentLocation`. An entry that fails to parse is logged and
        // skipped, so the list may be shorter than `historyLength`.
        for (int i = 0; i < historyLength; i++) {
            try {
                jsonObject = history.getJSONObject(i);
                RecentLocation location = new RecentLocation();
                location.address = jsonObject.getString("address");
                location.lat = jsonObject.getString("lat");
                location.lng = jsonObject.getString("lng");
                recentLocations.add(location);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        emptyView = findViewById(R.id.no_history_view);
        starOneLayout = findViewById(R.id.star_one_parent);
        starTwoLayout = findViewById(R.id.star_two_parent);
        starOneAddress = findViewById(R.id.star_one_address);
        starTwoAddress = findViewById(R.id.star_two_address);
        starOneButton = findViewById(R.id.star_one_close);
        starTwoButton = findViewById(R.id.star_two_close);

        // Must follow the `findViewById` calls above, because it sets visibility and text on the
        // star views.
        loadStarLocations();
        starOneButton.setOnClickListener(new RecentLocationClickListener(this, 1));
        starTwoButton.setOnClickListener(new RecentLocationClickListener(this, 2));

        recyclerView = findViewById(R.id.modern_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The emptiness check uses the raw history length, not the parsed list size.
        if (historyLength > 0) {
            emptyView.setVisibility(View.GONE);
            RecentLocationAdapter recentAdapter = new RecentLocationAdapter();
            recentAdapter.recentStorage = recentStore;
            recentAdapter.activity = this;
            recentAdapter.locations = recentLocations;
            recentAdapter.host = this;
            // The adapter gets its own store objects for the two star keys, separate from the
            // `starOneStore` and `starTwoStore` fields.
            recentAdapter.star1Storage = new LocationStore(1, this, "cab_star_one_location");
            recentAdapter.star2Storage = new LocationStore(1, this, "cab_star_two_location");
            adapter = recentAdapter;
            recentAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first starred-one entry to the caller. If the store is empty, `getJSONObject(0)`
     * throws; the exception is only logged and the activity stays open.
     */
    public void starOneClicked(View view) {
        try {
            JSONObject jsonObject = starOneStore.getAll().getJSONObject(0);
            Intent intent = new Intent();
            intent.putExtra("address", jsonObject.getString("address"));
            intent.putExtra("lat", jsonObject.getDouble("lat"));
            intent.putExtra("lng", jsonObject.getDouble("lng"));
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as `starOneClicked`, but reads from the starred-two store.
     */
    public void starTwoClicked(View view) {
        try {
            JSONObject jsonObject = starTwoStore.getAll().getJSONObject(0);
            Intent intent = new Intent();
            intent.putExtra("address", jsonObject.getString("address"));
            intent.putExtra("lat", jsonObject.getDouble("lat"));
            intent.putExtra("lng", jsonObject.getDouble("lng"));
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
