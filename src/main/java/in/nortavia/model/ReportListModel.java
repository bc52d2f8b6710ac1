/*
 * Serializable pairing of one SurveyModel with date, time, ID, compound and map-details text.
 * Serialising it writes the nested SurveyModel too, which is also Serializable.
 */
package in.nortavia.model;

import java.io.Serializable;

public class ReportListModel implements Serializable {

    public SurveyModel surveyModel;
    /**
     * All five are plain text with no parsing of date or time.
     */
    public String date, time, id, compound, mapDetails;

    public String getCompound() {
        return compound;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMapDetails() {
        return mapDetails;
    }

    public SurveyModel getSurveyModel() {
        return surveyModel;
    }

    public String getTime() {
        return time;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapDetails(String mapDetails) {
        this.mapDetails = mapDetails;
    }

    /**
     * Stores the reference itself, so later changes to that SurveyModel show through
     * getSurveyModel.
     */
    public void setSurveyModel(SurveyModel surveyModel) {
        this.surveyModel = surveyModel;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
