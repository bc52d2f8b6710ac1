/*
 * Holder for one land listing as text: owner name and numbers, location names, survey number, area
 * and amount, dates, an image URL, an ads ID and a mode. Every field, including the isShortList,
 * isRoadTouch and isReverTouch flags and the area total, is a String, and each getter and setter
 * passes its value through unchanged. Unlike LandAdsModel it does not implement Serializable.
 */
package in.nortavia.model;

public class LandResponseModel {

    public String name;
    /**
     * Both date and createdDate exist and are set separately; neither is derived from the other.
     */
    public String date;
    /**
     * Paired with alternativeNumber; neither is checked or formatted here.
     */
    public String number;
    /**
     * A single URL, unlike the six image slots of LandAdsModel.
     */
    public String imageURL;
    public String id;
    public String alternativeNumber;
    public String state;
    public String district;
    public String taluka;
    public String village;
    public String area;
    public String amount;
    public String landType;
    public String areaUnit;
    public String surveyNo;
    public String createdDate;
    public String updatedDate;
    public String userID;
    /**
     * Flags are held as text, so callers must compare strings rather than test booleans, and a
     * null here is distinct from any flag value.
     */
    public String isShortList;
    public String isRoadTouch;
    public String isReverTouch;
    /**
     * Stored as given; nothing here sums it or checks it against area.
     */
    public String totalAres;
    /**
     * Kept apart from id; no code here ties the two together.
     */
    public String adsID;
    /**
     * Free text with no checked set of values here.
     */
    public String mode;

    public String getAdsID() {
        return adsID;
    }

    public String getAlternativeNumber() {
        return alternativeNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getArea() {
        return area;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDate() {
        return date;
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getIsReverTouch() {
        return isReverTouch;
    }

    public String getIsRoadTouch() {
        return isRoadTouch;
    }

    public String getIsShortList() {
        return isShortList;
    }

    public String getLandType() {
        return landType;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public String getSurveyNo() {
        return surveyNo;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getTotalAres() {
        return totalAres;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserID() {
        return userID;
    }

    public String getVillage() {
        return village;
    }

    public void setAdsID(String adsID) {
        this.adsID = adsID;
    }

    public void setAlternativeNumber(String alternativeNumber) {this.alternativeNumber = alternativeNumber;}

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Unlike LandAdsModel.setArea, this stores the text untouched, so "12.500" stays "12.500" and
     * non-numeric text is accepted.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaUnit(String areaUnit) {this.areaUnit = areaUnit;}

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIsReverTouch(String isReverTouch) {
        this.isReverTouch = isReverTouch;
    }

    public void setIsRoadTouch(String isRoadTouch) {
        this.isRoadTouch = isRoadTouch;
    }

    public void setIsShortList(String isShortList) {
        this.isShortList = isShortList;
    }

    public void setLandType(String landType) {this.landType = landType;}

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSurveyNo(String surveyNo) {this.surveyNo = surveyNo;}

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setTotalAres(String totalAres) {
        this.totalAres = totalAres;
    }

    public void setUpdatedDate(String updatedDate) {this.updatedDate = updatedDate;}

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
