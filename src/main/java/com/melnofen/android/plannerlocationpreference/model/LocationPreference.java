/*
 * Mutable holder for a chosen location as three plain name strings: country, state and city, all
 * null until set. It parcels them in country, state, city order, and the Parcel constructor
 * restores them in that same order.
 */
package com.melnofen.android.plannerlocationpreference.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationPreference implements Parcelable {

    private String country;
    private String state;
    private String city;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match LocationPreference(Parcel); the strings may be null.
        dest.writeString(country);
        dest.writeString(state);
        dest.writeString(city);
    }

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public LocationPreference() {
    }

    protected LocationPreference(Parcel in) {
        this.country = in.readString();
        this.state = in.readString();
        this.city = in.readString();
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LocationPreference> CREATOR = new Parcelable.Creator<LocationPreference>() {
        @Override
        public LocationPreference createFromParcel(Parcel source) {
            return new LocationPreference(source);
        }

        @Override
        public LocationPreference[] newArray(int size) {
            return new LocationPreference[size];
        }
    };
}
