/*
 * Reacts to user edits in one unit field. When that field has focus, empty text clears the related
 * fields through the activity. Any other text is parsed and passed to updateFields, with the
 * field's tag as the source unit.
 */
package app.unitconversion;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.nortavia.activity.unitconverter.UnitConvertorActivity;

import java.util.Objects;

public final class UnitTextWatcher implements TextWatcher {

    public final UnitConvertorActivity activity;
    public final EditText field;
    public final String[] units;
    public final boolean reversed;

    public UnitTextWatcher(UnitConvertorActivity activity, EditText field, String[] units, boolean reversed) {
        this.activity = activity;
        this.field = field;
        this.units = units;
        this.reversed = reversed;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Objects.toString(s);
        Objects.toString(field.getTag());

        field.isFocused();
        // Only the focused field drives updates, so text the activity writes into other fields
        // does not start another conversion.
        if (field.isFocused()) {
            String fromUnit = (String) field.getTag();
            // Empty input is handled first, so parseNumber is never given an empty string.
            if (field.getText().toString().isEmpty()) {
                this.activity.clearFields(fromUnit, units);
            } else {

                double value = UnitConvertorActivity.parseNumber(field.getText().toString());

                 // The final null is passed as the last argument to updateFields.
                 this.activity.updateFields(units, fromUnit, value, reversed, null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
