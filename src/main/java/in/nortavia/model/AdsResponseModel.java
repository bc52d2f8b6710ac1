/*
 * Plain Serializable holder of one ad respondent's name, two phone numbers and answer date, all
 * kept as unchecked strings. The fields are public as well as behind getters and setters, so
 * either route reads and writes the same value.
 */
package in.nortavia.model;

import java.io.Serializable;

/**
 * One person who answered an ad: name, numbers and answer date.
 */
public class AdsResponseModel implements Serializable {

    public String name;
    public String mobileNumber;
    public String alternativeNumber;
    public String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAlternativeNumber() {
        return alternativeNumber;
    }

    public void setAlternativeNumber(String alternativeNumber) {
        this.alternativeNumber = alternativeNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
