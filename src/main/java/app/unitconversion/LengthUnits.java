/*
 * Supplies the length unit names and their string resource ids.
 */
package app.unitconversion;

import in.nortavia.R;

public final class LengthUnits implements UnitLabelSource {
    public static final String[] LENGTH_UNITS = {
            "Meter", "Feet", "Yard", "Inch", "Centimeter"
    };

    public static final int[] EMPTY_IDS = {R.string.uc_meter, R.string.uc_feet, R.string.uc_yard, R.string.uc_inch, R.string.uc_centimeter};

    @Override
    public int[] getLabelIds(String unit) {
        // Every length unit, whatever name is passed, gets the same single generic value label.
        return new int[]{R.string.unit_value};
    }
}
