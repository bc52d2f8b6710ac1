/*
 * Immutable land area split into hectares, ares and square meters, used for the "7/12" unit.
 */
package app.unitconversion;

public final class LandMeasure {
    public final double hectares;
    public final double ares;
    public final double sqMeters;

    public LandMeasure(double h, double a, double s) {
        this.hectares = h;
        this.ares = a;
        this.sqMeters = s;
    }
}
