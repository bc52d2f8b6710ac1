/*
 * Converts land areas by bringing the input to square meters, rounding to two decimals, then
 * scaling into the target unit. "7/12" is special: as the source its value comes from the
 * LandMeasure and value is ignored, and as the target the method returns a LandMeasure instead of
 * a Double, so callers must check the returned Object's type.
 */
package app.unitconversion;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import in.nortavia.R;

public final class UnitConverter implements UnitLabelSource {
    public static final String[] UNIT_NAMES = {"7/12", "Hectare", "Acre", "Bigha", "Guntha", "Sq. Meter", "Sq. Feet"};

    public static final int[] EMPTY_IDS = {R.string.uc_seven_twelve, R.string.uc_hectare, R.string.uc_acre, R.string.uc_bigha, R.string.uc_guntha, R.string.uc_sq_meter, R.string.uc_sq_feet};

    public static Object convert(String fromUnit, String toUnit, Double value, LandMeasure landMeasure) {

        // Each factor is how many of that unit make one square meter, so dividing yields square
        // meters, e.g. 1 Hectare / 0.0001 = 10000. An unknown unit is treated as square meters.
        double v = switch (fromUnit) {
            case "Sq. Meter" -> value;
            case "Guntha" -> value / 0.00988435;
            case "Acre" -> value / 0.00024710538146717;
            case "Hectare" -> value / 0.0001;
            case "Bigha" -> value / 0.00061776345403428;
            case "Sq. Yard" -> value / 1.19599005;
            case "Sq. Feet" -> value / 10.76391042;
            // landMeasure must be non-null for this case; 1 ha, 25 a, 40 m² gives 10000 + 2500 +
            // 40 = 12540.
            case "7/12" -> (landMeasure.hectares * 10000) + (landMeasure.ares * 100) + (landMeasure.sqMeters * 1);
            default -> value;
        };

        // Rounding happens on the square-meter value before scaling, so non-"7/12" results are
        // rounded twice.
        v = round2(v);

        switch (toUnit) {
            case "Sq. Meter" -> {
            }
            case "Guntha" -> v = v * 0.00988435;
            case "Acre" -> v = v * 0.00024710538146717;
            case "Hectare" -> v = v * 0.0001;
            case "Bigha" -> v = v * 0.00061776345403428;
            case "Sq. Yard" -> v = v * 1.19599005;
            case "Sq. Feet" -> v = v * 10.76391042;
            case "7/12" -> {
                DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
                df.applyPattern("0.0000");   // force 4 decimals
                // Trace: 12540 m² becomes 1.2540, which formats as "1.2540" and splits into "1"
                // and "2540", giving 1 ha, 25 a and 40 m².
                v = v / 10000;
                // whole hectares, then two digits each for ares and square meters
                String[] p = df.format(v).split("\\.");


                System.out.println(p[0] + " Hector " + p[1].substring(0, 2) + "" + p[1].substring(2, 4));

                LandMeasure landMeasure1 = new LandMeasure(Double.parseDouble(p[0]), Double.parseDouble(p[1].substring(0, 2)), Double.parseDouble(p[1].substring(2, 4)));
                return landMeasure1;

            }

            default -> {
            }
        }


        return round2(v);
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so a decimal like 2.675 that is stored
     * slightly below its written value rounds down to 2.67.
     */
    public static double round2(double value) {
        return new BigDecimal(value)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
    }


    @Override
    public int[] getLabelIds(String unit) {
        // "7/12" needs three inputs, one each for hectares, ares and square meters; every other
        // unit uses a single value label.
        return unit.equals("7/12") ? new int[]{R.string.hector, R.string.are, R.string.square_meter} : new int[]{R.string.unit_value};
    }
}
