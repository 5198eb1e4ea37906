/*
 * Models one state of a country: full and short names, string resource ids for display name and
 * description, two map drawable ids and an optional array of City objects. Cities are found by
 * name, and their display-name ids are collected in array order. As a Parcelable, the write and
 * read sides handle the seven fields in the same order, which both must keep.
 */
package com.melnofen.android.plannerdiscovery.viewdata.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.melnofen.android.plannerlocationpreference.data.location.City;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class State implements Parcelable {
    private String fullName;
    private String name;
    private int displayNameResId;
    private int descriptionResId;
    private int mapResId;
    private int selectedMapResId;
    /**
     * Stored as given and may be null; getCities and both city methods allow for that.
     */
    private City[] cities;

    public State(String fullName, String name, int displayNameResId,
                 int descriptionResId, int mapResId, int selectedMapResId, City[] cities) {
        this.fullName = fullName;
        this.name = name;
        this.displayNameResId = displayNameResId;
        this.descriptionResId = descriptionResId;
        this.mapResId = mapResId;
        this.selectedMapResId = selectedMapResId;
        this.cities = cities;
    }

    public String getFullName() {
        return fullName;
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

    public int getMapResId() {
        return mapResId;
    }

    public int getSelectedMapResId() {
        return selectedMapResId;
    }

    @Nullable
    public City[] getCities() {
        return cities;
    }

    @Nullable
    public int[] getCityDisplayNameResIds() {
        // Null or empty cities give null rather than an empty array.
        if (CollectionUtil.isEmpty(cities))
            return null;
        int[] displayResIds = new int[cities.length];
        for (int i = 0; i < cities.length; i++) {
            displayResIds[i] = cities[i].getDisplayNameResId();
        }
        return displayResIds;
    }

    @Nullable
    public City getCity(String cityName) {
        // Returns the first city whose name equals cityName exactly; a null or empty name returns
        // null without scanning. A null result lets LocationHelper keep the state-level name.
        if (cities == null || StringUtil.isEmpty(cityName))
            return null;
        for (City city : cities) {
            if (StringUtil.equals(cityName, city.getName())) {
                return city;
            }
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.name);
        dest.writeInt(this.displayNameResId);
        dest.writeInt(this.descriptionResId);
        dest.writeInt(this.mapResId);
        dest.writeInt(this.selectedMapResId);
        // A null cities array is written as null and read back as null by createTypedArray.
        dest.writeTypedArray(this.cities, flags);
    }

    /**
     * Reads must follow writeToParcel field for field. The four resource ids are all plain ints,
     * so swapping two reads would mix them up without any error.
     */
    protected State(Parcel in) {
        this.fullName = in.readString();
        this.name = in.readString();
        this.displayNameResId = in.readInt();
        this.descriptionResId = in.readInt();
        this.mapResId = in.readInt();
        this.selectedMapResId = in.readInt();
        this.cities = in.createTypedArray(City.CREATOR);
    }

    /**
     * Country's createTypedArray call uses this creator to rebuild each state from a parcel.
     */
    public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
        @Override
        public State createFromParcel(Parcel source) {
            return new State(source);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
