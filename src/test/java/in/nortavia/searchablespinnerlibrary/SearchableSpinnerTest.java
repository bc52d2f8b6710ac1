/*
 * Checks that clicking a SearchableSpinner opens an alert dialog with a search box and a list,
 * that typed text filters that list, and that picking a filtered row selects the matching position
 * in the spinner's full adapter.
 */
package in.nortavia.searchablespinnerlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchableSpinnerTest {

    @Test
    public void typingFiltersTheListAndPickingSelectsTheSpinnerItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchableSpinner spinner = new SearchableSpinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                new String[]{"Select district", "Pune", "Nashik", "Nagpur"}));

        spinner.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = dialog.findViewById(android.R.id.custom);
        // Two matches are expected for " NA", so the query is compared without its leading space
        // and without case: Nashik and Nagpur stay, Pune and the first row drop out.
        find(content, EditText.class).setText(" NA");
        ListView list = find(content, ListView.class);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Nagpur", list.getAdapter().getItem(1));
        // Row 1 of the filtered list is Nagpur, which sits at index 3 in the spinner's own
        // adapter, so the pick has to map back to 3 and not stay 1.
        list.performItemClick(null, 1, 1);
        assertEquals(3, spinner.getSelectedItemPosition());
    }

    /**
     * Depth-first search through the view tree that returns the first view of the given type, or
     * null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
