/*
 * Stand-in for the Places SDK place model (com.google.android.libraries.places:places is not
 * served). Places are built by the start or a test and handed to Places.setPlacesForTest.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place: id, name, address and location; a field that was not requested is null.
 */
public final class Place {

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    private Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }

    /**
     * The place data a request can ask for.
     */
    public enum Field {
        /**
         * Only four fields exist here; the SDK's enum has many more, such as phone number and
         * rating.
         */
        ID, NAME, ADDRESS, LAT_LNG
    }

    /**
     * Builds a place.
     */
    public static final class Builder {

        private String id;
        private String name;
        private String address;
        private LatLng latLng;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(id, name, address, latLng);
        }
    }
}
