/*
 * Holds two report strings, compound and map details, with plain getters.
 */
package in.nortavia.measure.modelclasses;

public class ReportListModel {
    public String compound;
    public String mapDetails;

    public String getCompound() {
        return compound;
    }

    public String getMapDetails() {
        return mapDetails;
    }
}
