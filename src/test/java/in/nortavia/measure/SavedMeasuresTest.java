/*
 * Takes a measure through saving, reopening, listing and deleting. A square is measured, named and
 * saved into shared preferences, then a fresh screen opened from home shows it again, and the
 * saved list opened from that screen deletes the one entry. The steps depend on each other in that
 * order, because the reopened screen and the list both read what the save wrote.
 */
package in.nortavia.measure;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import in.nortavia.R;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.activities.ListFieldActivity;
import mapshost.MapsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static in.nortavia.measure.FieldAreaMeasureTest.SQUARE;
import static in.nortavia.measure.FieldAreaMeasureTest.idle;
import static in.nortavia.measure.FieldAreaMeasureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving a measure, reopening it, and the saved list. */
@RunWith(RobolectricTestRunner.class)
public class SavedMeasuresTest {

    @Before
    public void hosts() {
        // Same setup as the measure screen test: backend, map and Play services hosts, and
        // location permissions.
        new FieldAreaMeasureTest().hosts();
    }


    @Test
    public void savedMeasureReopensAndIsListedAndDeleted() {
        FieldAreaMeasure fam = FieldAreaMeasureTest.measure(R.id.saveAndExit, SQUARE);
        fam.findViewById(R.id.confirm).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        // Saving with an empty name is refused with a toast before any name is typed.
        names.findViewById(R.id.saveName).performClick();
        assertEquals(fam.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) names.findViewById(R.id.measure_name)).setText("Plot A");
        names.findViewById(R.id.saveName).performClick();
        assertEquals(fam.getString(R.string.measure_saved), ShadowToast.getTextOfLatestToast());
        // Saved measures are kept as a JSON string under jsonstring in shared_pref; the name
        // appearing there shows the write happened.
        assertTrue(fam.getSharedPreferences("shared_pref", 0).getString("jsonstring", "").contains("Plot A"));

        // Finishing and opening a new screen from home shows the saved measure is loaded back from
        // storage, with its name and one polygon.
        fam.finish();
        FieldAreaMeasure again = FieldAreaMeasureTest.open();
        assertTrue(text(again, R.id.measureName), text(again, R.id.measureName).contains("Plot A"));
        assertEquals(1, MapsHost.current.polygons.size());

        again.findViewById(R.id.reverse).performClick();
        // The reverse button starts the saved list for a result, and that intent builds the list
        // screen directly.
        Intent list = shadowOf(again).getNextStartedActivityForResult().intent;
        ListFieldActivity screen = Robolectric.buildActivity(ListFieldActivity.class, list).setup().get();
        // Measuring and laying out the list makes the RecyclerView create its first row, which
        // holds the saved name.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 720, 1280);
        View row = screen.recyclerView.getChildAt(0);
        assertEquals("Plot A", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // The row's menu asks for confirmation; the positive button deletes, and after idle the
        // adapter holds no rows and the empty view shows.
        row.findViewById(R.id.menu).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
    }
}
