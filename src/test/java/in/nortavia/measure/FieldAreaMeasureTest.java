package in.nortavia.measure;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.PopupMenu;
import android.widget.TextView;

import backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;
import gmshost.PlayServicesHost;
import in.nortavia.R;
import in.nortavia.activity.MainActivity;
import in.nortavia.measure.activities.FieldAreaMeasure;
import mapshost.MapsHost;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The measure screen, opened from the home screen's measure button. */
@RunWith(RobolectricTestRunner.class)
public class FieldAreaMeasureTest {

    /**
     * 111194.93 m per degree = 6,371,000 m × π / 180, so D ≈ 0.000899°.
     */
    static final double D = 100 / 111194.93; // 100 m in degrees at the equator
    /**
     * The corners go in order round a square of 100 m sides: area 10000 m², perimeter 400 m.
     */
    static final LatLng[] SQUARE = {new LatLng(0, 0), new LatLng(0, D), new LatLng(D, D), new LatLng(D, 0)};

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void hosts() {
        BackendServer.start();
        MapsHost.install();
        PlayServicesHost.install(app);
        // Location is granted before open(), so the screen can read the first fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home → measure button → the measure screen with its map ready. */
    static FieldAreaMeasure open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.land_measure).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        FieldAreaMeasure fam = Robolectric.buildActivity(FieldAreaMeasure.class, next).setup().get();
        idle();
        return fam;
    }

    static String text(FieldAreaMeasure fam, int id) {
        return ((TextView) fam.findViewById(id)).getText().toString();
    }

    static void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        PlayServicesHost.deliver(l);
    }

    /**
     * Corners are the markers tagged with an Integer; the midpoint markers are not counted.
     */
    static int corners() {
        int n = 0;
        for (MapsHost.Overlay m : MapsHost.current.markers) {
            n += m.tag() instanceof Integer ? 1 : 0;
        }
        return n;
    }

    /** Opens the screen at a first fix, picks a mode in the first-run chooser and taps the points. */
    static FieldAreaMeasure measure(int choice, LatLng... points) {
        // The fix is given before the screen opens, so the first location centres the map.
        fix(0, 0);
        FieldAreaMeasure fam = open();
        // The fix comes back through the Play services handler thread: wait for it (at most ~5 s).
        for (int i = 0; i < 250 && (MapsHost.current == null || MapsHost.current.zoom != 17f); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            idle();
        }
        assertEquals(17f, MapsHost.current.zoom, 0.01);
        // choice is the view id of the mode picked in the first-run chooser.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
        for (LatLng p : points) {
            MapsHost.current.tap(p);
            idle();
        }
        return fam;
    }

    @Test
    public void areaOfASquareWithUnitsUndoAndErase() {
        FieldAreaMeasure fam = measure(R.id.saveAndExit, SQUARE);
        // Once points are set, the mode menu hides and the tools stay.
        assertTrue(fam.findViewById(R.id.confirm).isShown() && !fam.findViewById(R.id.controlmenu).isShown());
        // Map type 4 is GoogleMap.MAP_TYPE_HYBRID.
        assertEquals(4, MapsHost.current.mapType);
        assertTrue(text(fam, R.id.areaInfo), text(fam, R.id.areaInfo).contains("10000"));
        assertTrue(text(fam, R.id.distanceInfo), text(fam, R.id.distanceInfo).contains("400"));
        // The 8 markers are 4 corners plus 4 side midpoints.
        assertEquals(8, MapsHost.current.markers.size());
        assertEquals(1, MapsHost.current.polygons.size());

        fam.findViewById(R.id.areaInfo).performClick();
        PopupMenu units = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(units).getOnMenuItemClickListener().onMenuItemClick(units.getMenu().findItem(R.id.acres));
        // 10000 m² ≈ 2.471 acres.
        assertTrue(text(fam, R.id.unittype), text(fam, R.id.unittype).contains("2.47"));

        fam.findViewById(R.id.undo).performClick();
        idle();
        // Undo removes the last corner, leaving 3.
        assertEquals(3, corners());
    }

    @Test
    public void eraseWithNothingSelectedTellsSo() {
        FieldAreaMeasure fam = measure(R.id.saveAndExit);
        // The home screen passes remote config's enable_measuremap_places: the mode menu shows.
        assertEquals(android.view.View.VISIBLE, fam.findViewById(R.id.controlmenu).getVisibility());
        fam.findViewById(R.id.erase).performClick();
        assertEquals(fam.getString(R.string.point_not_selected_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lineModeSumsTheSegments() {
        // Three points make two 100 m segments, 200 m in all.
        FieldAreaMeasure fam = measure(R.id.saveAsNew, SQUARE[0], SQUARE[1], SQUARE[2]);
        assertEquals(1, MapsHost.current.polylines.size());
        assertTrue(text(fam, R.id.distanceInfo), text(fam, R.id.distanceInfo).contains("200"));
    }

    /** Drags the shown pin by dx, dy pixels: down, move, up. */
    static void dragPin(FieldAreaMeasure fam, int dx, int dy) {
        assertTrue(fam.pinView.isShown());
        long t = 0;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            // The pin is pressed at (300, 900), moved by dx, dy and released there, with event
            // times 0, 1 and 2.
            fam.pinView.dispatchTouchEvent(MotionEvent.obtain(0, t++, e[0], 300 + e[1] * dx, 900 + e[1] * dy, 0));
            idle();
        }
    }

    @Test
    public void draggingTheFirstCornerOrAMidpoint() {
        FieldAreaMeasure fam = measure(R.id.saveAndExit, SQUARE);
        // A tap on the first corner centres the map on it, and the pin follows; the drag moves
        // that corner 30 px west.
        MapsHost.current.tap(SQUARE[0]);
        idle();
        Point before = MapsHost.current.toScreen(SQUARE[0]);
        dragPin(fam, -30, 0);
        LatLng moved = MapsHost.current.markerByTag(0).position();
        Point after = MapsHost.current.toScreen(moved);
        assertEquals(before.x - 30, after.x);
        assertEquals(before.y, after.y);
        // The square gains the triangle of corner 0's old and new places and corner 3.
        double area = 10000 + 50 * -moved.longitude * 111194.93;
        Matcher shown = Pattern.compile("([0-9.]+) ").matcher(text(fam, R.id.areaInfo));
        // An area above 10100 means the corner moved more than 2 m west (50 × s > 100).
        assertTrue(text(fam, R.id.areaInfo), shown.find() && area > 10100);
        assertEquals(area, Double.parseDouble(shown.group(1)), 0.5);
        assertEquals(4, corners());

        // The midpoint of side 1-2: selecting it adds no corner, dragging it does.
        MapsHost.current.tap(new LatLng(D / 2, D));
        idle();
        assertEquals(4, corners());
        dragPin(fam, 30, 0);
        // Dragging a midpoint turns it into a fifth corner.
        assertEquals(5, fam.markers.size());
        assertEquals(5, corners());
    }
}
