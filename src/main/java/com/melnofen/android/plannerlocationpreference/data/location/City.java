/*
 * Fields are set only in the two constructors and read through getters, and a City can be written
 * to a Parcel and rebuilt from it.
 */
package com.melnofen.android.plannerlocationpreference.data.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * City within a State: its name, the display name and description string resources, and the
 * position of its marker on the state's map (in dp of the unscaled map). Fields are parcelled in
 * the order they are declared.
 */
public class City implements Parcelable {

    private String name;

    private int displayNameResId;

    private int descriptionResId;

    private float xPositionInMap;

    private float yPositionInMap;

    public City(String name, int displayNameResId, int descriptionResId, float xPositionInMap, float yPositionInMap) {
        this.name = name;
        this.displayNameResId = displayNameResId;
        this.descriptionResId = descriptionResId;
        this.xPositionInMap = xPositionInMap;
        this.yPositionInMap = yPositionInMap;
    }

    public String getName() {
        return name;
    }

    public int getDisplayNameResId() {
        return displayNameResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public float getXPositionInMap() {
        return xPositionInMap;
    }

    public float getYPositionInMap() {
        return yPositionInMap;
    }

    @Override
    public String toString() {
        // Only name and displayNameResId appear; the description and map position are left out of
        // the text.
        return "City{name=" + name + ", displayNameResId=" + displayNameResId + "}";
    }

    @Override
    public int describeContents() {
        // 0 says the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.displayNameResId);
        dest.writeInt(this.descriptionResId);
        dest.writeFloat(this.xPositionInMap);
        dest.writeFloat(this.yPositionInMap);
    }

    /**
     * Reads string, int, int, float, float, mirroring writeToParcel; reordering or adding a field
     * on one side only would shift every later read onto the wrong bytes.
     */
    protected City(Parcel in) {
        this.name = in.readString();
        this.displayNameResId = in.readInt();
        this.descriptionResId = in.readInt();
        this.xPositionInMap = in.readFloat();
        this.yPositionInMap = in.readFloat();
    }

    /**
     * Parcel uses this CREATOR to rebuild City instances and arrays of them; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
