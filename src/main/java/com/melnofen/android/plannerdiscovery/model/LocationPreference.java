package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location: country, state and city names, any of which may be null. Fields are parcelled in the order they are declared.
 */
public class LocationPreference implements Parcelable {
    private String country;
    private String state;
    private String city;

    public LocationPreference() {
    }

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
        dest.writeString(this.country);
        dest.writeString(this.state);
        dest.writeString(this.city);
    }

    protected LocationPreference(Parcel in) {
        this.country = in.readString();
        this.state = in.readString();
        this.city = in.readString();
    }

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
