/*
 * Holds a major facet as an id and a name and parcels both as strings. It writes idStr then name,
 * and reads them back in that order through the Parcel constructor that CREATOR calls.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A major facet: its id and name. Fields are parcelled in the order they are declared.
 */
public class Major implements Parcelable {
    private String idStr;
    private String name;

    public Major() {
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.idStr);
        dest.writeString(this.name);
    }

    /**
     * Reads must follow the write order, or the id and name swap.
     */
    protected Major(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Major> CREATOR = new Parcelable.Creator<Major>() {
        @Override
        public Major createFromParcel(Parcel source) {
            return new Major(source);
        }

        @Override
        public Major[] newArray(int size) {
            return new Major[size];
        }
    };
}
