/*
 * Plain holder for one map marker: position, tag, size flag.
 */
package in.nortavia.measure.modelclasses;

import com.google.android.gms.maps.model.LatLng;

public class MarkerModel {
    public LatLng latLng;
    public Object tag;
    public boolean isSmallPoint;
}
