/*
 * Holds a career facet as three nullable strings and moves it across a Parcel. writeToParcel
 * writes idStr, name and descriptionStr, and the Parcel constructor reads them back in that same
 * sequence. When Android unparcels a Career, CREATOR calls that constructor.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A career facet: its id, name and description. Fields are parcelled in the order they are declared.
 */
public class Career implements Parcelable {
    private String idStr;
    private String name;
    private String descriptionStr;

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public Career() {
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

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset field is written and read back as null. Any
        // field added here needs a matching read at the same place in the Parcel constructor.
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.descriptionStr);
    }

    protected Career(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.descriptionStr = in.readString();
    }

    public static final Parcelable.Creator<Career> CREATOR = new Parcelable.Creator<Career>() {
        @Override
        public Career createFromParcel(Parcel source) {
            return new Career(source);
        }

        @Override
        public Career[] newArray(int size) {
            return new Career[size];
        }
    };
}
