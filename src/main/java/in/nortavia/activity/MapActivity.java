/*
 * Shows the survey of the report passed in the intent: onCreate wires the buttons and asks for the
 * map, onMapReady sets the map up and calls drawSurvey, which adds the polygons and markers and
 * collects the bounds that the fit-bounds camera then uses. The map, camera update, padding and
 * marker table are public so the button and map listeners can read them. Location updates start
 * only after the permission with request code 10 is granted, and stop in onDestroy.
 */
package in.nortavia.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;

import gmaps.InfoWindowAdapterWrapper;
import gmaps.InfoWindowListenerWrapper;
import in.nortavia.R;
import in.nortavia.model.ReportListModel;

/**
 * A report's survey polygons on the map ({@code map_details} of the report): the outer one and
 * the inner ones, a marker at each centre whose info window opens on a polygon tap, and the
 * buttons of MapButtonClickListener.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * googleMap and map hold the same instance once the map is ready; the map-loaded callback
     * animates through map.
     */
    public GoogleMap googleMap;
    public GoogleMap map;
    /**
     * Set only when drawSurvey found at least one outer-ring point.
     */
    public CameraUpdate cameraUpdate;
    public LatLngBounds bounds;
    /**
     * Camera padding in pixels, from 40 dp.
     */
    public int padding;
    public boolean zoomToLocation;
    public LatLng currentLatLng;
    public Context context;
    /** Index in the map_type menu: 0 satellite, 1 hybrid, 2 normal, 3 terrain. */
    public int mapType;
    public ReportListModel mapDetails;
    /**
     * latitude and longitude hold the centre of the first polygon of the first feature; they stay
     * 0 when there is none.
     */
    public double latitude;
    public double longitude;
    /** Centre marker of each polygon, by the polygon's tag. */
    public final HashMap markerMap = new HashMap();
    /**
     * Created on the first request and reused afterwards.
     */
    public LocationUpdateListener locationUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        context = this;
        mapDetails = (ReportListModel) getIntent().getSerializableExtra("map_details");
        // Example: with a density of 2.625, 40 × 2.625 = 105 px; any fraction is cut off by the
        // int cast.
        padding = (int) (40 * getResources().getDisplayMetrics().density);
        // The second argument chooses which action the shared listener class runs for that button.
        findViewById(R.id.btn_map_fit).setOnClickListener(new MapButtonClickListener(this, 0));
        findViewById(R.id.btn_map_my_location).setOnClickListener(new MapButtonClickListener(this, 1));
        findViewById(R.id.img_info).setOnClickListener(new MapButtonClickListener(this, 2));
        findViewById(R.id.btn_map_measure).setOnClickListener(new MapButtonClickListener(this, 3));
        findViewById(R.id.btn_map_open).setOnClickListener(new MapButtonClickListener(this, 4));
        findViewById(R.id.iv_map_back).setOnClickListener(new MapButtonClickListener(this, 5));
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_report);
        // onMapReady runs later, so nothing here may touch the map.
        fragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.map = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Kept in step with the satellite type set just above, which is index 0 of the menu.
        mapType = 0;
        googleMap.setInfoWindowAdapter(new InfoWindowAdapterWrapper(new ScreenCallbacks(this, 27)));
        googleMap.setOnPolygonClickListener(new InfoWindowListenerWrapper(this));
        drawSurvey();
        // Without bounds the camera is left where the map starts.
        if (bounds != null) {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            // newLatLngBounds with padding needs the map's laid-out size, so the move is deferred
            // to the map-loaded callback.
            googleMap.setOnMapLoadedCallback(new MapActionHandler(this, 0));
        }
    }

    /**
     * Draws each feature of the report's survey array: {@code coordinates} holds rings of
     * [lon, lat] points (the first ring outer, the rest holes), {@code center} one {X, Y} per
     * polygon, {@code pin} its label. The first feature is drawn as the survey, the others lighter.
     */
    public final void drawSurvey() {
        // With no survey data nothing is drawn and bounds stays null.
        if (mapDetails == null || mapDetails.getMapDetails() == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // LatLngBounds.Builder.build throws when no point was included, so this flag guards that
        // call.
        boolean any = false;
        // A malformed feature stops the parsing at that point; polygons and markers already added
        // stay on the map.
        try {
            JSONArray features = new JSONArray(mapDetails.getMapDetails());
            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = features.getJSONObject(i);
                JSONArray polygons = feature.getJSONArray("coordinates");
                // center is read by the polygon index j, so it needs at least as many entries as
                // coordinates.
                JSONArray centers = feature.getJSONArray("center");
                String pin = feature.getString("pin");
                for (int j = 0; j < polygons.length(); j++) {
                    JSONArray rings = polygons.getJSONArray(j);
                    PolygonOptions options = new PolygonOptions().clickable(true).strokeWidth(3f)
                            .strokeColor(i == 0 ? Color.YELLOW : Color.WHITE)
                            .fillColor(i == 0 ? 0x40FFFF00 : 0x20FFFFFF);
                    for (int k = 0; k < rings.length(); k++) {
                        JSONArray ring = rings.getJSONArray(k);
                        java.util.ArrayList<LatLng> points = new java.util.ArrayList<>();
                        for (int l = 0; l < ring.length(); l++) {
                            JSONArray point = ring.getJSONArray(l);
                            // LatLng takes latitude first. Example: [77.5, 12.9] gives latitude
                            // 12.9 and longitude 77.5.
                            LatLng latLng = new LatLng(point.getDouble(1), point.getDouble(0));
                            points.add(latLng);
                            // Only outer-ring points count towards the bounds, since holes lie
                            // inside their ring.
                            if (k == 0) {
                                builder.include(latLng);
                                any = true;
                            }
                        }
                        if (k == 0) {
                            options.addAll(points);
                        } else {
                            options.addHole(points);
                        }
                    }
                    // Example: feature 1, polygon 2 gives "1_2". The key is unique per polygon and
                    // links the polygon's tag to its entry in markerMap.
                    String key = i + "_" + j;
                    Polygon polygon = googleMap.addPolygon(options);
                    polygon.setTag(key);
                    JSONObject center = centers.getJSONObject(j);
                    // X is the longitude and Y the latitude.
                    LatLng centerLatLng = new LatLng(center.getDouble("Y"), center.getDouble("X"));
                    if (i == 0 && j == 0) {
                        latitude = centerLatLng.latitude;
                        longitude = centerLatLng.longitude;
                    }
                    // Example: pin "P1" at (12.9, 77.5) gives "P1\n12.900000, 77.500000";
                    // Locale.US keeps the decimal point whatever the device language.
                    String title = pin + "\n" + String.format(Locale.US, "%.6f, %.6f", centerLatLng.latitude, centerLatLng.longitude);
                    markerMap.put(key, googleMap.addMarker(new MarkerOptions().position(centerLatLng).title(title)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (any) {
            bounds = builder.build();
        }
    }

    /** Location updates for "my location"; the first fix after a request moves the camera. */
    public final void startLocationUpdates() {
        if (locationUpdater == null) {
            locationUpdater = new LocationUpdateListener(this, 0);
        }
        locationUpdater.startLocationUpdates(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10 is the one MapButtonClickListener asks with.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when location was never requested.
        if (locationUpdater != null) {
            locationUpdater.stopUpdates();
        }
    }
}
