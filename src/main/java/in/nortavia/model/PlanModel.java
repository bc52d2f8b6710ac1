/*
 * Serializable holder for one plan: ID, name, description, a whole-number price, credit and
 * save-percent text, and selected and mandatory flags. Fields are public and mirrored by
 * pass-through accessors.
 */
package in.nortavia.model;

import java.io.Serializable;

public class PlanModel implements Serializable {

    public String id;
    public String plan_name;
    /**
     * A long, so prices carry no fractional part; credit and savePercent stay strings with no
     * parsing.
     */
    public long plan_price;
    public String plan_description;
    public String credit;
    public String savePercent;
    /**
     * Both flags start false and are independent, so a plan can be mandatory without being
     * selected.
     */
    public boolean isSelected,is_mandatory;

    /**
     * The getter shares its name with the field, which Java allows since fields and methods live
     * in separate namespaces.
     */
    public boolean is_mandatory() {
        return is_mandatory;
    }

    public void setIs_mandatory(boolean is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    public String getCredit() {
        return credit;
    }

    public String getId() {
        return id;
    }

    public String getPlan_description() {
        return plan_description;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public long getPlan_price() {
        return plan_price;
    }

    public String getSavePercent() {
        return savePercent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlan_description(String plan_description) {
        this.plan_description = plan_description;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setPlan_price(long plan_price) {
        this.plan_price = plan_price;
    }

    public void setSavePercent(String savePercent) {
        this.savePercent = savePercent;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
