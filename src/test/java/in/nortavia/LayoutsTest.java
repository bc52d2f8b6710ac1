package in.nortavia;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout of src/main/res/layout in an activity of the app's theme. A layout that
 * names a class the build does not have yet (listed below with that class) must fail; once the
 * class exists it must inflate like the others.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static final Map<String, String> WAITS_FOR = Map.of(
            "main_activity", "com.miguelcatalan.materialsearchview.MaterialSearchView",
            "activity_otp_verfication", "in.nortavia.util.OtpEditText",
            "activity_report_by_map", "com.google.android.gms.maps.SupportMapFragment",
            "fieldarea_measure_activity", "com.google.android.gms.maps.SupportMapFragment",
            "survey_form_layout", "in.nortavia.searchablespinnerlibrary.SearchableSpinner",
            "fragment_survey_selection", "in.nortavia.searchablespinnerlibrary.SearchableSpinner");

    @Test
    public void everyLayoutInflates() throws Exception {
        mapshost.MapsHost.install();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!new File("src/main/res/layout/" + name + ".xml").exists()) {
                continue;
            }
            count++;
            if (WAITS_FOR.containsKey(name) && !classExists(WAITS_FOR.get(name))) {
                expected.add(name);
            }
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name);
            }
        }
        assertTrue(count > 30);
        java.util.Collections.sort(expected);
        java.util.Collections.sort(failed);
        assertEquals(expected, failed);
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
