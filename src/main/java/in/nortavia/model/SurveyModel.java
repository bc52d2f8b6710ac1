/*
 * Serializable holder for one survey location: state, district, taluka and village IDs and names,
 * survey ID and number, name, report plans text and survey and village coordinates. toString
 * formats the IDs and names into one readable line.
 */
package in.nortavia.model;

import java.io.Serializable;

public class SurveyModel implements Serializable {

    public String stateId, districtId, talukaId, villageId, stateName, districtName, talukaName, villageName;
    public String id, surveyId, name, surveyNo,report_plans;
    public Double surveyLat;
    public Double surveyLon;
    public Double villageLat;
    public Double villageLon;

    /**
     * Sets only name; every other field stays null.
     */
    public SurveyModel(String name) {
        this.name = name;
    }

    public SurveyModel() {
    }

    @Override
    public String toString() {
        // Omits report_plans and all four coordinates, prints null fields as null, and labels
        // talukaId as talukeId in the output.
        return "SurveyModel{" +
                "id='" + id + '\'' +
                ", stateId='" + stateId + '\'' +
                ", stateName='" + stateName + '\'' +
                ", districtId='" + districtId + '\'' +
                ", districtName='" + districtName + '\'' +
                ", talukeId='" + talukaId + '\'' +
                ", talukaName='" + talukaName + '\'' +
                ", villageId='" + villageId + '\'' +
                ", villageName='" + villageName + '\'' +
                ", surveyId='" + surveyId + '\'' +
                ", surveyNo='" + surveyNo + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
