/*
 * Models one state of a country: its short and full names, resource ids for display name,
 * description, map and selected map, and an optional array of cities. Country looks states up by
 * name, and LocationMapView reads the map ids. getCity does a linear first-match lookup by city
 * name. Parcelable writes the scalar fields first and then the cities, and the Parcel constructor
 * reads them back in that same order.
 */
package com.melnofen.android.plannerlocationpreference.data.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class State implements Parcelable{

    //full name of the state
    private String fullName;

    //short name of the state
    private String name;

    /**
     * state's name's res id
     */
    private int displayNameResId;

    /**
     * state's description's res id
     */
    private int descriptionResId;

    /**
     * state's map's res id
     */
    private int mapResId;

    /**
     * A value of 0 means no dedicated selected-state image; LocationMapView then tints the plain
     * state map instead.
     */
    private int selectedMapResId;

    /**
     * May be null. getCities exposes it directly, while the lookups below treat null and empty as
     * having no cities.
     */
    private City[] cities;

    /**
     * Unlike Country, which receives its states through a setter, a state gets its cities at
     * construction; null is accepted for cities.
     */
    public State(String fullName, String name, int displayNameResId, int descriptionResId, int mapResId, int selectedMapResId, City[] cities){
        this.fullName = fullName;
        this.name = name;
        this.displayNameResId = displayNameResId;
        this.descriptionResId = descriptionResId;
        this.mapResId = mapResId;
        this.selectedMapResId = selectedMapResId;
        this.cities = cities;
    }


    public String getFullName(){
        return fullName;
    }

    public String getName(){
        return name;
    }

    /**
     * Resource id of the state's display name.
     */
    public int getDisplayNameResId(){
        return displayNameResId;
    }

    /**
     * Resource id of this state's description.
     */
    public int getDescriptionResId(){
        return descriptionResId;
    }

    /**
     * Get this state's map's res id.
     */
    public int getMapResId() {
        return mapResId;
    }

    public int getSelectedMapResId() {
        return selectedMapResId;
    }

    @Nullable
    public City[] getCities(){
        return cities;
    }

    @Nullable
    public int[] getCityDisplayNameResIds(){
        // Index i holds cities[i]'s display name res id. A null or empty cities array yields null
        // rather than an empty array.
        int[] displayNameResIds;
        if(CollectionUtil.isEmpty(cities)){
            displayNameResIds = null;
        }
        else{
            displayNameResIds = new int[cities.length];
            for(int i = 0; i < cities.length; i++){
                displayNameResIds[i] = cities[i].getDisplayNameResId();
            }
        }
        return displayNameResIds;
    }

    /**
     * Returns null for a null or empty name or when there are no cities. Otherwise the first city
     * whose name matches is returned, so a duplicate name resolves to the earlier entry.
     */
    @Nullable
    public City getCity(String name){
        City city = null;
        if((cities != null) && !StringUtil.isEmpty(name)){
            for(City c : cities){
                if(StringUtil.equals(name, c.getName())){
                    city = c;
                    break;
                }
            }
        }
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven fields are written in a fixed order that State(Parcel) must read back
        // identically, with the typed city array last.
        dest.writeString(this.fullName);
        dest.writeString(this.name);
        dest.writeInt(this.displayNameResId);
        dest.writeInt(this.descriptionResId);
        dest.writeInt(this.mapResId);
        dest.writeInt(this.selectedMapResId);
        dest.writeTypedArray(cities, flags);
    }

    /**
     * Used by Country's createTypedArray to rebuild each state from the parcel.
     */
    public static final Parcelable.Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel source) {
            return new State(source);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };

    /**
     * Mirrors writeToParcel field for field; reordering either side shifts every value that
     * follows.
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
}
