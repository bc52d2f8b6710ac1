/*
 * Runs a real SupportMapFragment inside a minimal activity after MapsHost.install(). It checks
 * that map-loaded and marker-click events reach the activity through the wrapper classes, and that
 * a tap beside the marker goes to the map click listener. It also checks that the projection maps
 * a point to the screen and back, and that AppUtils gives the area of a 100 m square. MapScreen
 * stores what the map hands it in plain fields, which the test reads only after idling the main
 * looper.
 */
package app.maps;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

import gmaps.MarkerListenerWrapper;
import gmaps.ReloadCallbackWrapper;

import in.nortavia.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapcallbacks.MarkerClickListener;
import mapcallbacks.MeasureLoader;
import mapshost.MapsHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapLayerTest {

    /** A plain screen holding the real SupportMapFragment, told of marker clicks and map-loaded. */
    public static class MapScreen extends FragmentActivity implements MarkerClickListener, MeasureLoader {
        GoogleMap map;
        Marker clicked;
        boolean loaded;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout root = new FrameLayout(this);
            // Id 7 is the container the fragment is added to, and the id the test later passes to
            // findFragmentById to get the fragment back.
            root.setId(7);
            setContentView(root);
            // commitNow adds the fragment synchronously, so it already exists when setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(7, SupportMapFragment.newInstance()).commitNow();
        }

        @Override
        public void onMarkerClick(Marker marker) {
            clicked = marker;
        }

        @Override
        public void loadLastMeasure() {
            loaded = true;
        }
    }

    @Test
    public void supportMapFragmentRunsOnTheHostStandIn() {
        MapsHost.install();
        MapScreen screen = Robolectric.buildActivity(MapScreen.class).setup().get();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(7)).getMapAsync(m -> screen.map = m);
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = screen.map;
        assertNotNull(map);

        map.setOnMapLoadedCallback(new ReloadCallbackWrapper(screen));
        map.setOnMarkerClickListener(new MarkerListenerWrapper(screen));
        List<LatLng> taps = new ArrayList<>();
        map.setOnMapClickListener(taps::add);
        LatLng corner = new LatLng(18.52, 73.85);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(corner, 17));
        // Tag 0 lets the test find this marker again through markerByTag and compare it with the
        // marker the screen receives.
        map.addMarker(new MarkerOptions().position(corner)).setTag(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.loaded);

        // A tap on the marker reaches the screen through ReadyCallbackStub; one beside it is a map click.
        MapsHost.current.tap(MapsHost.current.markerByTag(0).position());
        assertEquals(0, screen.clicked.getTag());
        // A point 100 m due east of the marker (heading 90); tapping it is expected to reach only
        // the map click listener.
        LatLng east = SphericalUtil.computeOffset(corner, 100, 90);
        MapsHost.current.tap(east);
        assertEquals(Arrays.asList(east), taps);

        // Screen locations are whole pixels, so the round trip can shift the point slightly, hence
        // the 1e-5 degree tolerance.
        Point p = map.getProjection().toScreenLocation(east);
        LatLng back = map.getProjection().fromScreenLocation(p);
        assertEquals(east.latitude, back.latitude, 1e-5);
        assertEquals(east.longitude, back.longitude, 1e-5);

        LatLng north = SphericalUtil.computeOffset(corner, 100, 0);
        // The path runs corner, 100 m north, then 100 m east of that, then east, and back to
        // corner, giving a 100 m by 100 m square and the expected 10000.00 Sq.m.
        List<LatLng> square = Arrays.asList(corner, north, SphericalUtil.computeOffset(north, 100, 90), east, corner);
        assertEquals("10000.00 Sq.m", AppUtils.formatArea(AppUtils.computeArea(square), screen));
    }
}
