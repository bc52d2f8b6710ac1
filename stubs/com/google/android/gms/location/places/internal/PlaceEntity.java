/*
 * Stand-in for the legacy Places place record (com.google.android.gms:play-services-places is not
 * served). It carries a picked place's location through a parcel, the one part the app reads.
 */
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place read back from a place picker's result.
 */
public final class PlaceEntity implements Parcelable {

    public static final Parcelable.Creator<PlaceEntity> CREATOR = new Parcelable.Creator<PlaceEntity>() {
        @Override
        public PlaceEntity createFromParcel(Parcel parcel) {
            return new PlaceEntity((LatLng) parcel.readParcelable(LatLng.class.getClassLoader()));
        }

        @Override
        public PlaceEntity[] newArray(int size) {
            return new PlaceEntity[size];
        }
    };

    private final LatLng latLng;

    public PlaceEntity(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(latLng, flags);
    }
}
