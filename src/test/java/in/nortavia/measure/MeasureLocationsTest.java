package in.nortavia.measure;

import android.app.Dialog;
import android.widget.Spinner;

import in.nortavia.R;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.measure.activities.FieldAreaMeasure;
import mapshost.MapsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static in.nortavia.measure.FieldAreaMeasureTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Moving the measure map: the village jump, a recent location, my location. */
@RunWith(RobolectricTestRunner.class)
public class MeasureLocationsTest {

    @Before
    public void hosts() {
        new FieldAreaMeasureTest().hosts();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void pick(Spinner spinner, int position) throws InterruptedException {
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void villageJumpMovesTheCameraToTheVillage() throws Exception {
        FieldAreaMeasure fam = FieldAreaMeasureTest.measure(R.id.saveAndExit);
        fam.findViewById(R.id.textSearch).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SurveySelectionFragment f = (SurveySelectionFragment) fam.getSupportFragmentManager().findFragmentById(R.id.fme_dashboard_details);
        // The fragment fills its spinners one level down: states in districtSpinner, and so on.
        pick(f.districtSpinner, 1);
        pick(f.talukaSpinner, 1);
        pick(f.villageSpinner, 1);
        pick(f.surveySpinner, 1);
        dialog.findViewById(R.id.btn_skip_location).performClick();
        idle();
        assertEquals(23.0333, MapsHost.current.target.latitude, 1e-4);
        assertEquals(72.4667, MapsHost.current.target.longitude, 1e-4);
        assertEquals(17f, MapsHost.current.zoom, 0.01);
    }
}
