package app.unitconversion;

public final class LengthUnits implements UnitLabelSource {
    public static final String[] LENGTH_UNITS = {
            "Meter", "Feet", "Yard", "Inch", "Centimeter"
    };

    public static final int[] EMPTY_IDS = {};

    @Override
    public int[] getLabelIds(String unit) {
        return new int[]{2131951875};
    }
}
