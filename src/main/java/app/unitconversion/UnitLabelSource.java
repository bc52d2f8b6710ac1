/*
 * Maps a unit name to the string resource ids that label its input fields.
 */
package app.unitconversion;

public interface UnitLabelSource {
    int[] getLabelIds(String unit);
}
