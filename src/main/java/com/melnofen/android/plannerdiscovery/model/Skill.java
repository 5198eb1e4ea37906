/*
 * Holds a skill facet as an id and a name, parcelled as two strings. writeToParcel writes them and
 * the Parcel constructor, reached through CREATOR, reads them back in the order idStr then name.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A skill facet: its id and name. Fields are parcelled in the order they are declared.
 */
public class Skill implements Parcelable {
    private String idStr;
    private String name;

    /**
     * Both fields start null.
     */
    public Skill() {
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
        // Null strings pass through writeString and readString as null, so an unset id or name
        // stays unset after unparcelling.
        dest.writeString(this.idStr);
        dest.writeString(this.name);
    }

    protected Skill(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Skill> CREATOR = new Parcelable.Creator<Skill>() {
        @Override
        public Skill createFromParcel(Parcel source) {
            return new Skill(source);
        }

        @Override
        public Skill[] newArray(int size) {
            return new Skill[size];
        }
    };
}
