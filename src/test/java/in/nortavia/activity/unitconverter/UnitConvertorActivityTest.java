/*
 * Checks the converter rows of UnitConvertorActivity under Robolectric: typing into one row fills
 * the others, clearing it empties them, and the length tab and close button work. field reaches an
 * input by row index inside the unit_Type list and then by id. type focuses a field before setting
 * its text.
 */
package in.nortavia.activity.unitconverter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import in.nortavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnitConvertorActivityTest {

    private static EditText field(UnitConvertorActivity activity, int row, int id) {
        // Rows are the children of unit_Type in display order, so the index picks the unit.
        return (EditText) ((LinearLayout) activity.findViewById(R.id.unit_Type)).getChildAt(row).findViewById(id);
    }

    private static void type(EditText field, String text) {
        // Focus comes first, as with a user typing, so the edit lands on the focused field.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void oneAcreConvertsEveryAreaRowAndClearingEmptiesThem() {
        UnitConvertorActivity activity = Robolectric.buildActivity(UnitConvertorActivity.class).setup().get();
        // rows: 7/12, Hectare, Acre, Bigha, Guntha, Sq. Meter, Sq. Feet
        assertEquals(7, ((LinearLayout) activity.findViewById(R.id.unit_Type)).getChildCount());
        View sevenTwelve = ((LinearLayout) activity.findViewById(R.id.unit_Type)).getChildAt(0);
        // The 7/12 row uses a three-field layout instead of a single input.
        assertEquals(View.VISIBLE, sevenTwelve.findViewById(R.id.triplefield_layout).getVisibility());

        type(field(activity, 2, R.id.cinputc), "1");

        // 1 acre is 0.404686 ha; with two decimals and trailing zeros dropped it reads 0.4, and
        // 4046.856 sq m reads 4046.86.
        assertEquals("0.4", field(activity, 1, R.id.cinputc).getText().toString());
        assertEquals("40", field(activity, 4, R.id.cinputc).getText().toString());
        assertEquals("4046.86", field(activity, 5, R.id.cinputc).getText().toString());
        // The three fields match 4046.86 sq m split as 0 × 10000 + 40 × 100 + 46.86, with the last
        // part rounded to 47.
        assertEquals("0", field(activity, 0, R.id.trinputc1).getText().toString());
        assertEquals("40", field(activity, 0, R.id.trinputc2).getText().toString());
        assertEquals("47", field(activity, 0, R.id.trinputc3).getText().toString());

        // Empty text clears every derived row, the three-field row included.
        type(field(activity, 2, R.id.cinputc), "");
        assertEquals("", field(activity, 1, R.id.cinputc).getText().toString());
        assertEquals("", field(activity, 0, R.id.trinputc2).getText().toString());
    }

    @Test
    public void lengthTabConvertsAndCloseLeaves() {
        UnitConvertorActivity activity = Robolectric.buildActivity(UnitConvertorActivity.class).setup().get();
        activity.findViewById(R.id.LengthButton).performClick();
        // rows: Meter, Feet, Yard, Inch, Centimeter
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.unit_Type)).getChildCount());

        type(field(activity, 0, R.id.cinputc), "2");

        // 2 m × 3.28084 = 6.56168 ft, shown as 6.56, and 2 m is 200 cm.
        assertEquals("6.56", field(activity, 1, R.id.cinputc).getText().toString());
        assertEquals("200", field(activity, 4, R.id.cinputc).getText().toString());

        activity.findViewById(R.id.close_mode).performClick();
        assertTrue(activity.isFinishing());
    }
}
