/*
 * Serializable holder for land search filter values: whole-number area and amount, text area unit,
 * land type and poster, and an area already expressed in square metres. Each field is public and
 * also reachable through a plain getter and setter pair, and every field starts null.
 */
package in.nortavia.model;

import java.io.Serializable;

public class FilterModel implements Serializable {

    public Integer area, amount;
    public String areaUnit, landType, postedBy;
    /**
     * Set independently of area and areaUnit; no code here converts one into the other.
     */
    public Double selectedAreaInSqm;

    public Integer getAmount() {
        return amount;
    }

    public Integer getArea() {
        return area;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public String getLandType() {
        return landType;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public Double getSelectedAreaInSqm() {
        return selectedAreaInSqm;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setLandType(String landType) {
        this.landType = landType;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public void setSelectedAreaInSqm(Double selectedAreaInSqm) {
        this.selectedAreaInSqm = selectedAreaInSqm;
    }
}
