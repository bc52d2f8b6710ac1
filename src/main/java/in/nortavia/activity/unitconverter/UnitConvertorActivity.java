/*
 * Builds a converter screen of unit rows, either area or length, and keeps the rows in step with
 * each other. Each input field gets a text watcher built with this activity, the unit list and the
 * mode flag. updateFields writes converted values into every row except the one being typed in,
 * and clearFields empties those rows. convertAll turns the three fields of the row for the unit
 * named 7/12 into a LandMeasure before updating. Rows are looked up by position, so the container
 * must hold exactly the rows buildRows added, in the order of the unit array.
 */
package in.nortavia.activity.unitconverter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ClickDispatcher;

import app.unitconversion.LandMeasure;
import app.unitconversion.LengthUnits;
import app.unitconversion.SyncTextWatcher;
import app.unitconversion.UnitConverter;
import app.unitconversion.UnitLabelSource;
import app.unitconversion.UnitTextWatcher;

import in.nortavia.R;
import in.nortavia.activity.BaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class UnitConvertorActivity extends BaseActivity {

    public static final int defaultMode = 0;
    /**
     * Starts true, so onCreate shows the area units first. areaSelected and lengthSelected set
     * this flag before they rebuild the rows.
     */
    public boolean areaMode = true;

    public LinearLayout unitContainer;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_converter_main);

        unitContainer = (LinearLayout) findViewById(R.id.unit_Type);
        findViewById(R.id.close_mode).setOnClickListener(new ClickDispatcher(this, 24));

        if (areaMode) {
            areaSelected(null);
        }else{
            lengthSelected(null);
        }
    }

    /**
     * Inflates one row per unit name and adds it to unitContainer in array order, which lets
     * updateFields and clearFields use getChildAt(i) for unitNames[i]. labelResourceIds is read by
     * the same index, so it needs an entry for each name.
     */
    public final void buildRows(String[] unitNames, int[] labelResourceIds, UnitLabelSource labelSource, boolean areaFlag) {
        Context context = getApplicationContext();
        for (int i = 0; i < unitNames.length; i++) {
            String unitName = unitNames[i];
            // Because the row is inflated with no parent, the layout_ attributes on the row's XML
            // root are not applied when it is added below.
            View rowView = LayoutInflater.from(context).inflate(R.layout.unit_create_items, null, false);
            ViewGroup rowContainer = (ViewGroup) rowView;

            // The name 7/12, matched case-insensitively, gets the three-field layout. Every other
            // name gets a single field.
            if (!unitName.equalsIgnoreCase("7/12")) {
                TextView labelView = (TextView) rowContainer.findViewById(R.id.cilable);
                EditText inputField = (EditText) rowContainer.findViewById(R.id.cinputc);
                // The field and the row both carry the unit name as their tag, so a later
                // findViewWithTag on the row returns the row itself.
                inputField.setTag(unitName);
                // Fields use the English text locale, which matches the English number format that
                // updateFields writes in.
                inputField.setTextLocale(Locale.ENGLISH);
                inputField.setHint(labelSource.getLabelIds(unitName)[0]);
                rowContainer.setTag(unitName);
                inputField.addTextChangedListener(new UnitTextWatcher(this, inputField, unitNames, areaFlag));
                labelView.setText(getString(labelResourceIds[i]));
            } else {
                RelativeLayout singleFieldView = (RelativeLayout) rowContainer.findViewById(R.id.singlefield_layout);
                RelativeLayout tripleFieldView = (RelativeLayout) rowContainer.findViewById(R.id.triplefield_layout);
                singleFieldView.setVisibility(View.GONE);
                tripleFieldView.setVisibility(View.VISIBLE);
                TextView triLabel = (TextView) rowContainer.findViewById(R.id.trilable);
                triLabel.setText(labelResourceIds[i]);
                rowContainer.setTag(unitName);
                EditText tri1 = (EditText) rowContainer.findViewById(R.id.trinputc1);
                EditText tri2 = (EditText) rowContainer.findViewById(R.id.trinputc2);
                EditText tri3 = (EditText) rowContainer.findViewById(R.id.trinputc3);
                tri1.setTag(unitName);
                tri2.setTag(unitName);
                tri3.setTag(unitName);
                int[] labels = labelSource.getLabelIds(unitName);
                tri1.setHint(labels[0]);
                tri2.setHint(labels[1]);
                tri3.setHint(labels[2]);
                Locale enLocale = Locale.ENGLISH;
                tri1.setTextLocale(enLocale);
                tri2.setTextLocale(enLocale);
                tri3.setTextLocale(enLocale);
                // Each SyncTextWatcher gets its own field first, then the other two, plus its
                // position 0, 1 or 2, in the same order as the hints taken from getLabelIds.
                tri1.addTextChangedListener(new SyncTextWatcher(this, tri1, tri2, tri3, unitNames, areaFlag, 0));
                tri2.addTextChangedListener(new SyncTextWatcher(this, tri2, tri1, tri3, unitNames, areaFlag, 1));
                tri3.addTextChangedListener(new SyncTextWatcher(this, tri3, tri1, tri2, unitNames, areaFlag, 2));
            }
            unitContainer.addView(rowContainer);
        }
    }

    public void areaSelected(View view) {
        areaMode = true;
        TextView areaButton = (TextView) findViewById(R.id.AreaButton);
        areaButton.setTextColor(getResources().getColor(R.color.black));
        areaButton.setBackgroundColor(getResources().getColor(R.color.color_cyan_transparent));
        TextView lengthButton = (TextView) findViewById(R.id.LengthButton);
        lengthButton.setTextColor(getResources().getColor(R.color.color_grey));
        lengthButton.setBackgroundColor(getResources().getColor(R.color.black));
        // Removing the old rows before rebuilding keeps child indexes aligned with the new unit
        // array.
        unitContainer.removeAllViews();
        buildRows(UnitConverter.UNIT_NAMES, UnitConverter.EMPTY_IDS, new UnitConverter(), areaMode);
    }

    public void lengthSelected(View view) {
        areaMode = false;
        TextView areaButton = (TextView) findViewById(R.id.AreaButton);
        areaButton.setTextColor(getResources().getColor(R.color.color_grey));
        areaButton.setBackgroundColor(getResources().getColor(R.color.black));
        TextView lengthButton = (TextView) findViewById(R.id.LengthButton);
        lengthButton.setTextColor(getResources().getColor(R.color.black));
        lengthButton.setBackgroundColor(getResources().getColor(R.color.color_cyan_transparent));
        unitContainer.removeAllViews();
        buildRows(LengthUnits.LENGTH_UNITS, LengthUnits.EMPTY_IDS, new LengthUnits(), areaMode);
    }

    /**
     * For every unit except sourceUnit, finds row i, converts the value and writes the result.
     * Each setText also fires the TextWatcher that buildRows attached to that field.
     */
    public final void updateFields(String[] unitNames, String sourceUnit, double inputValue, boolean areaFlag, LandMeasure triplePart) {
        for (int i = 0; i < unitNames.length; i++) {
            String unitName = unitNames[i];
            if (!sourceUnit.equals(unitName)) {
                DecimalFormat format;
                double converted;
                if (!unitName.equalsIgnoreCase("7/12")) {
                    EditText field = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.cinputc);
                    if (areaFlag) {
                        // UnitConverter.convert returns an Object: a Double for the single-field
                        // units here, and a LandMeasure for the 7/12 row below.
                        converted = (Double) UnitConverter.convert(sourceUnit, unitName, inputValue, triplePart);
                    } else {
                        // Length units are converted through meters
                        double inMeters;
                        // Any source not listed, including meters, is taken as already being in
                        // meters. Likewise, a target that is not listed keeps the meter value.
                        switch (sourceUnit) {
                            case "Yard":
                                inMeters = inputValue / 1.09361;
                                break;
                            case "Feet":
                                inMeters = inputValue / 3.28084;
                                break;
                            case "Inch":
                                inMeters = inputValue / 39.37007;
                                break;
                            case "Centimeter":
                                inMeters = inputValue / 100.0;
                                break;
                            default:
                                inMeters = inputValue;
                                break;
                        }
                        // Both the meter value and the final value pass through round2. Ignoring
                        // rounding, 10 Feet gives 10 / 3.28084 = 3.048 m, and an Inch target
                        // multiplies that by 39.37007 to about 120.0.
                        double meters = UnitConverter.round2(inMeters);
                        switch (unitName) {
                            case "Yard":
                                meters *= 1.09361;
                                break;
                            case "Feet":
                                meters *= 3.28084;
                                break;
                            case "Inch":
                                meters *= 39.37007;
                                break;
                            case "Centimeter":
                                meters *= 100.0;
                                break;
                        }
                        converted = UnitConverter.round2(meters);
                    }
                    // The pattern keeps at most two fraction digits, with '.' as the separator, so
                    // 3.048 is shown as 3.05.
                    format = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
                    format.applyPattern("##.##");
                    field.setText(String.valueOf(format.format(converted)));
                } else {
                    // The three fields receive the hectares, ares and sqMeters parts of one
                    // LandMeasure, each written in the same two-digit format.
                    EditText hectareField = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.trinputc1);
                    EditText ageldField = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.trinputc2);
                    EditText sqMeterField = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.trinputc3);
                    LandMeasure combinedResult = (LandMeasure) UnitConverter.convert(sourceUnit, unitName, inputValue, triplePart);
                    format = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
                    format.applyPattern("##.##");
                    hectareField.setText(format.format(combinedResult.hectares));
                    ageldField.setText(format.format(combinedResult.ares));
                    sqMeterField.setText(format.format(combinedResult.sqMeters));
                }
            }
        }
    }

    /**
     * Used when the input is emptied: it blanks every row except sourceUnit, finding rows by the
     * same index rule as updateFields.
     */
    public final void clearFields(String sourceUnit, String[] unitNames) {
        for (int i = 0; i < unitNames.length; i++) {
            String unitName = unitNames[i];
            if (!sourceUnit.equals(unitName)) {
                if (!unitName.equalsIgnoreCase("7/12")) {
                    EditText field = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.cinputc);
                    field.setText("");
                } else {
                    EditText hectareField = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.trinputc1);
                    EditText ageldField = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.trinputc2);
                    EditText sqMeterField = (EditText) unitContainer.getChildAt(i).findViewWithTag(unitName).findViewById(R.id.trinputc3);
                    hectareField.setText("");
                    ageldField.setText("");
                    sqMeterField.setText("");
                }
            }
        }
    }

    /**
     * Handles input from the three-field row. If all three fields are empty, the other rows are
     * cleared; otherwise blank fields count as 0 and the three parts become one LandMeasure.
     * inputValue is passed as 0.0, so the conversion rests on that LandMeasure. The source row is
     * skipped, so its fields keep what was typed.
     */
    public static void convertAll(UnitConvertorActivity activity, String sourceUnit, EditText fieldA, EditText fieldB, EditText fieldC, String[] unitNames, boolean areaFlag) {
        if (fieldA.getText().toString().isEmpty() && fieldB.getText().toString().isEmpty() && fieldC.getText().toString().isEmpty()) {
            activity.clearFields(sourceUnit, unitNames);
        } else {
            // Example: fields holding 1, nothing and .5 give LandMeasure(1.0, 0.0, 0.5).
            double hectares = fieldA.getText().toString().isEmpty() ? 0.0 : parseNumber(fieldA.getText().toString());
            double ageld = fieldB.getText().toString().isEmpty() ? 0.0 : parseNumber(fieldB.getText().toString());
            double sqMeter = fieldC.getText().toString().isEmpty() ? 0.0 : parseNumber(fieldC.getText().toString());
            LandMeasure triplePart = new LandMeasure(hectares, ageld, sqMeter);
            activity.updateFields(unitNames, sourceUnit, 0.0, areaFlag, triplePart);
        }
    }

    /**
     * A leading '.' gets a '0' prefix, so .5 parses as 0.5. Any other text goes straight to
     * Double.parseDouble, which throws NumberFormatException on input such as a lone '-'.
     */
    public static double parseNumber(String rawValue) {
        return rawValue.startsWith(".") ? Double.parseDouble("0" + rawValue) : Double.parseDouble(rawValue);
    }

}
