package app.measurement;

import android.os.Looper;
import android.view.View;

import in.nortavia.R;
import in.nortavia.measure.activities.RecentLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void placeSearchRowIsEnabledAgainAfterItsDelay() {
        // The measure screen initialises Places before it opens this one; with no recent places
        // the screen opens the place search at once (request 124).
        com.google.android.libraries.places.api.Places.initialize(
                org.robolectric.RuntimeEnvironment.getApplication(), "key");
        // Places must be initialised first, or this screen cannot open the place search.
        RecentLocationActivity activity = Robolectric.buildActivity(RecentLocationActivity.class).setup().get();
        View searchRow = activity.findViewById(R.id.add_location_layout);
        assertEquals(124, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The row stays disabled while the search is open; it is only enabled again by the delayed
        // task.
        assertFalse(searchRow.isEnabled());

        // Case 10 of the merged task, posted for 300 ms later, enables it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // idleFor must cover the full 300 ms; a shorter wait leaves the row disabled.
        assertTrue(searchRow.isEnabled());
    }
}
