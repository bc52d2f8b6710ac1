/*
 * Serializable holder for one nearby user entry: ID, name, user type, location text, mobile
 * number, image URL, shortlist flag and a state, district, taluka and village location with survey
 * number. Several accessor names differ from the fields they touch, so field names and method
 * names do not line up one to one.
 */
package in.nortavia.model;

import java.io.Serializable;

public class NearbuyBrokersModel implements Serializable {

    public String user_id;
    public String name;
    public String user_type;
    public String location;
    public boolean shortlist;
    public String mobile_number;
    public String image_url;
    public String state;
    public String district;
    public String taluka;
    public String village;
    public String village_id;
    public String surveyNo;

    public String getDistrict() {
        return district;
    }

    /**
     * getId and setId read and write user_id.
     */
    public String getId() {
        return user_id;
    }

    public String getLocation() {
        return location;
    }

    /**
     * getMobileNo and getMobileNumber1 both return mobile_number, and their setters both write it,
     * so whichever setter runs last wins.
     */
    public String getMobileNo() {
        return mobile_number;
    }

    public String getMobileNumber1() {
        return mobile_number;
    }

    public String getName() {
        return name;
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

    public String getUser_type() {
        return user_type;
    }

    /**
     * getUserImage and setUserImage use image_url.
     */
    public String getUserImage() {
        return image_url;
    }

    public String getVillage() {
        return village;
    }

    /**
     * Backed by village_id; there is no separate ID field for state, district or taluka here.
     */
    public String getVillageID() {
        return village_id;
    }

    /**
     * Backed by shortlist, which starts false.
     */
    public boolean isShortListed() {
        return shortlist;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String user_id) {
        this.user_id = user_id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobileNo(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setMobileNumber1(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortListed(boolean shortlist) {
        this.shortlist = shortlist;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSurveyNo(String surveyNo) {this.surveyNo = surveyNo;}

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUserImage(String image_url) {
        this.image_url = image_url;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setVillageID(String village_id) {
        this.village_id = village_id;
    }
}
