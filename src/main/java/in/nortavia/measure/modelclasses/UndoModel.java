/*
 * Holds a marker list, the last selected marker's tag, and that marker's size flag.
 */
package in.nortavia.measure.modelclasses;

import java.util.List;

public class UndoModel {
    public List<MarkerModel> bigMarkerArrayList;
    public Object lastSelectedmarkertag = null;
    public boolean isSelectedMarkerSmall = false;
}
