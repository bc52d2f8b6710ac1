/*
 * Checks that DialogHelper.showErrorView adds a view showing the given message as the container's
 * first child. Clicking its retry button must call the refresh callback exactly once and detach
 * the view from the container.
 */
package helpers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.nortavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void errorViewRetryRemovesItselfAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A one-element array lets the lambda increment the count, since a captured local int
        // cannot be changed.
        int[] refreshes = {0};

        View view = DialogHelper.showErrorView(activity, "No connection", container, () -> refreshes[0]++);

        assertEquals(view, container.getChildAt(0));
        assertEquals("No connection", ((TextView) view.findViewById(R.id.helpers_error_message)).getText().toString());
        view.findViewById(R.id.helpers_error_retry).performClick();
        assertEquals(1, refreshes[0]);
        assertNull(view.getParent());
    }
}
