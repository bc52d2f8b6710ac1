/*
 * Serializable entry shared by the selection lists: id and value carry whatever key a list needs,
 * name is the label, and the optional village coordinates come along for entries that have them.
 * Each constructor fills only its leading fields and leaves the rest null.
 */
package in.nortavia.model;

import java.io.Serializable;

/**
 * One entry of a selection list (state, district, taluka, village, survey number, type...); the
 * spinners show its name.
 */
public class ItemListModel implements Serializable {

    public String id;
    public String name;
    public String value;
    /**
     * Boxed Doubles, so an entry without coordinates holds null rather than 0, and code that
     * unboxes them must check for null first.
     */
    public Double villageLat;
    public Double villageLong;

    public ItemListModel() {
    }

    public ItemListModel(String name) {
        this.name = name;
    }

    public ItemListModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ItemListModel(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Double getVillageLat() {
        return villageLat;
    }

    public void setVillageLat(Double villageLat) {
        this.villageLat = villageLat;
    }

    public Double getVillageLong() {
        return villageLong;
    }

    public void setVillageLong(Double villageLong) {
        this.villageLong = villageLong;
    }

    /** What an ArrayAdapter shows for the entry. */
    @Override
    public String toString() {
        // Adapters that render items through toString show exactly the name field, and a null name
        // gives null here.
        return name;
    }
}
