/*
 * Reads the fields of R.layout by reflection and inflates each one that has its own XML file in
 * the module, which skips layouts that come from libraries. Failures are collected by name, so one
 * run reports all of them.
 */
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every layout of src/main/res/layout in an activity of the app's theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        mapshost.MapsHost.install();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The path is relative, so the module directory must be the working directory; run
            // from anywhere else, every layout is skipped and the count check fails.
            if (!new File("src/main/res/layout/" + name + ".xml").exists()) {
                continue;
            }
            count++;
            try {
                // Passing a fresh FrameLayout as parent with attachToRoot false gives the layout
                // its parent's layout params without adding it to anything.
                inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name);
            }
        }
        // Requiring more than 30 layouts keeps a run that skipped most files from passing on an
        // empty failure list.
        assertTrue(count > 30);
        assertEquals(new ArrayList<String>(), failed);
    }

}
