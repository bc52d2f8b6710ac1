/*
 * Immutable holder pairing a ReportByMap screen with one latitude and longitude. It has fields
 * only and no behavior.
 */
package in.nortavia.activity;

public final class MapLocation {

    public final ReportByMap activity;
    public final double latitude;
    public final double longitude;

    public MapLocation(ReportByMap activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
