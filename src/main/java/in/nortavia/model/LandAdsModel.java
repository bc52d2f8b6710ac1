/*
 * Serializable record for one land advertisement: seller contact details, a state, district,
 * taluka and village location with IDs and village coordinates, survey number, area and price, up
 * to six image slots, and status, payment, draft and touch flags. Every field is public and paired
 * with a getter and setter that pass the value straight through, except setArea, which rewrites
 * the incoming number into a compact plain decimal string. Assigning the public area field
 * directly skips that normalisation, so values written that way may differ in form from those set
 * through setArea.
 */
package in.nortavia.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public class LandAdsModel implements Serializable {

    public String id;
    public String fullName;
    public String mobileNumber;
    public String alternativeNumber;
    public String state;
    public String stateID;
    public String district;
    public String districtID;
    public String taluka;
    public String talukaID;
    public String village;
    public String villageID;
    public String serveyNo;
    public String area;
    public String areaUnit;
    /**
     * Kept separately from areaUnit; nothing here derives one from the other.
     */
    public String areaUnitToDisplay;
    /**
     * Square-metre figure stored as given; setArea does not update it, so area and this value can
     * drift apart if only one is set.
     */
    public Double squerMeterValue;
    /**
     * Price stays a raw string with no numeric normalisation, unlike area.
     */
    public String amount;
    public String landType;
    public String landDescription;
    public Double villageLat;
    public Double villageLong;
    /**
     * Plain flags with no link to each other or to status; their setters are setNewAds and
     * setMyAds.
     */
    public boolean isNewAds;
    public boolean isMyAds;
    public String status;
    /**
     * Six independent image slots; nothing here orders or compacts them, so a null can sit between
     * filled slots.
     */
    public String image;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String image6;
    public String userID;
    public String createdDate;
    public String updatedDate;
    public String reason;
    public String userType;
    /**
     * Boxed, so it can be null when no value was set, and getIsActive passes that null through;
     * unboxing it into a boolean would throw.
     */
    public Boolean isActive;
    public boolean isDraft;
    public String invoiceID;
    public boolean isPayment;
    /**
     * Starts true, while every other primitive flag in this class starts false.
     */
    public boolean isAgree = true;
    public boolean riverTouch;
    public boolean roadTouch;
    public boolean isEdit;
    public boolean shortList;
    public boolean visibleAdsButton;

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

    public String getAreaUnitToDisplay() {
        return areaUnitToDisplay;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictID() {
        return districtID;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public boolean getIsAgree() {
        return isAgree;
    }

    public String getLandDescription() {
        return landDescription;
    }

    public String getLandType() {
        return landType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReason() {
        return reason;
    }

    public boolean getRiverTouch() {
        return riverTouch;
    }

    public boolean getRoadTouch() {
        return roadTouch;
    }

    public String getServeyNo() {
        return serveyNo;
    }

    public Double getSquerMeterValue() {
        return squerMeterValue;
    }

    public String getState() {
        return state;
    }

    public String getStateID() {
        return stateID;
    }

    public String getStatus() {
        return status;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getTalukaID() {
        return talukaID;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserType() {
        return userType;
    }

    public String getVillage() {
        return village;
    }

    public String getVillageID() {
        return villageID;
    }

    public Double getVillageLat() {
        return villageLat;
    }

    public Double getVillageLong() {
        return villageLong;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isMyAds() {
        return isMyAds;
    }

    public boolean isNewAds() {
        return isNewAds;
    }

    public boolean isPayment() {
        return isPayment;
    }

    /**
     * Reads the shortList field; the matching setter is setShortList, so the getter and setter
     * names do not follow one bean pattern.
     */
    public boolean isShortListed() {
        return shortList;
    }

    public boolean isVisibleAdsButton() {
        return visibleAdsButton;
    }

    public void setAlternativeNumber(String alternativeNumber) {this.alternativeNumber = alternativeNumber;}

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Normalises the number text before storing it, e.g. "12.500" becomes "12.5" and "100" stays
     * "100"; a null argument leaves the current area unchanged rather than clearing it.
     */
    public void setArea(String area) {
        if (area != null) {
            // Throws NumberFormatException for text that is not a plain decimal number, such as "2
            // acres", a number with a comma or one with surrounding spaces, and area then keeps
            // its previous value.
            BigDecimal bigDecimal = new BigDecimal(area);
            // Zero is handled apart so every zero, such as "0.00", becomes scale 0 and prints "0";
            // other values drop trailing zeros, e.g. 12.500 with scale 3 becomes 12.5 with scale
            // 1.
            BigDecimal result = (bigDecimal.signum() == 0)
                    ? new BigDecimal(BigInteger.ZERO, 0)
                    : bigDecimal.stripTrailingZeros();
            // toPlainString avoids exponent form: stripping 100 yields 1E+2 internally, which
            // prints here as "100".
            this.area = result.toPlainString();
        }
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setAreaUnitToDisplay(String areaUnitToDisplay) {
        this.areaUnitToDisplay = areaUnitToDisplay;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    /**
     * Boolean setters drop the is prefix, so setDraft writes isDraft.
     */
    public void setDraft(boolean draft) {
        this.isDraft = draft;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setIsActive(Boolean active) {
        isActive = active;
    }

    /**
     * Passing false clears the default true; the public field can also be written directly.
     */
    public void setIsAgree(boolean agree) {
        this.isAgree = agree;
    }

    public void setLandDescription(String landDescription) {
        this.landDescription = landDescription;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMyAds(boolean myAds) {
        this.isMyAds = myAds;
    }

    public void setNewAds(boolean newAds) {
        this.isNewAds = newAds;
    }

    public void setPayment(boolean payment) {
        this.isPayment = payment;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRiverTouch(boolean riverTouch) {
        this.riverTouch = riverTouch;
    }

    public void setRoadTouch(boolean roadTouch) {
        this.roadTouch = roadTouch;
    }

    public void setServeyNo(String serveyNo) {
        this.serveyNo = serveyNo;
    }

    public void setShortList(boolean shortList) {
        this.shortList = shortList;
    }

    public void setSquerMeterValue(Double squerMeterValue) {
        this.squerMeterValue = squerMeterValue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setTalukaID(String talukaID) {
        this.talukaID = talukaID;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setVillageID(String villageID) {
        this.villageID = villageID;
    }

    /**
     * Stored as given with no range check, so out-of-range or null coordinates pass through
     * unchanged.
     */
    public void setVillageLat(Double villageLat) {
        this.villageLat = villageLat;
    }

    public void setVillageLong(Double villageLong) {
        this.villageLong = villageLong;
    }

    public void setVisibleAdsButton(boolean visibleAdsButton) {
        this.visibleAdsButton = visibleAdsButton;
    }
}
