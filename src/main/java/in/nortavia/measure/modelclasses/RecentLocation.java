package in.nortavia.measure.modelclasses;

/**
 * Plain holder for one recent place: string coordinates and address.
 */
public class RecentLocation {
    public String lat;
    public String lng;
    public String address;
}
