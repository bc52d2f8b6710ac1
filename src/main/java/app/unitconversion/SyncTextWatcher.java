/*
 * Forwards user edits in a focused field to UnitConvertorActivity.convertAll, passing the three
 * fields in an order chosen by mode so the edited field fills the first, second or third position.
 * The focus check means text set on unfocused fields by the conversion does not call convertAll
 * again. The units array and the reversed flag pass through unchanged.
 */
package app.unitconversion;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.nortavia.activity.unitconverter.UnitConvertorActivity;

public final class SyncTextWatcher implements TextWatcher {

    public final UnitConvertorActivity activity;
    public final EditText primaryField;
    public final EditText secondaryField;
    public final EditText tertiaryField;
    public final String[] units;
    public final boolean reversed;
    /**
     * Chooses the argument order: 0 puts primaryField first, 1 puts it second, and any other value
     * puts it third.
     */
    public final int mode;

    public SyncTextWatcher(
            UnitConvertorActivity activity,
            EditText primaryField,
            EditText secondaryField,
            EditText tertiaryField,
            String[] units,
            boolean reversed, int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
        this.tertiaryField = tertiaryField;
        this.units = units;
        this.reversed = reversed;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode){
            case 0:
            if (primaryField.isFocused()) {
                // The tag holds the field's unit name; a tag that is not a String throws
                // ClassCastException here.
                String primaryTag = (String) primaryField.getTag();
                UnitConvertorActivity.convertAll(activity, primaryTag, primaryField, secondaryField, tertiaryField, units, reversed);
            }
                break;
            case 1:
                if (primaryField.isFocused()) {
                    String primaryTag = (String) primaryField.getTag();
                    // The other two fields keep their relative order around the edited field.
                    UnitConvertorActivity.convertAll(activity, primaryTag, secondaryField, primaryField, tertiaryField, units, reversed);
                }
                break;
            default:

                if (primaryField.isFocused()) {
                    String primaryTag = (String) primaryField.getTag();
                    // Default branch: the edited field goes last.
                    UnitConvertorActivity.convertAll(activity, primaryTag, secondaryField, tertiaryField,primaryField, units, reversed);
                }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
