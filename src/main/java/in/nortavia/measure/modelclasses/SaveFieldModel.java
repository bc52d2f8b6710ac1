package in.nortavia.measure.modelclasses;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable record of one saved measurement: markers, name, area flag, report, camera zoom and
 * center, and edited_date, which findByTime uses as its lookup key.
 */
public class SaveFieldModel implements Serializable {
    public List<MarkerModel> bigMarkerArrayList;
    public String measureName;
    public boolean isArea;
    public long edited_date;
    public ReportListModel reportListModel;
    public float zoomLevel;
    public LatLng centerLatLng;
}
