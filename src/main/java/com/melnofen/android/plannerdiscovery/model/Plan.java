/*
 * Holds a plan as an id and a name, parcelled as two strings. writeToParcel writes idStr then
 * name, and the Parcel constructor, called by CREATOR, reads them in that order.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plan of a program: its id and name. Fields are parcelled in the order they are declared.
 */
public class Plan implements Parcelable {
    private String idStr;
    private String name;

    /**
     * Both fields start null.
     */
    public Plan() {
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
        dest.writeString(this.idStr);
        dest.writeString(this.name);
    }

    /**
     * Swapping these two reads would give each plan its name as its id and its id as its name,
     * with no error.
     */
    protected Plan(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
