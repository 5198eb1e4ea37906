/*
 * Models a country as a name, a map image resource id and an optional array of states. The states
 * are set after construction through setStates and may stay null. Lookups scan that array linearly
 * by short or full name and return the first match. For Parcelable, name, map id and states are
 * written in that order and read back in the same order by the Parcel constructor.
 */
package com.melnofen.android.plannerlocationpreference.data.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class Country implements Parcelable{

    //country name, used to match the default country
    private String name;

    /**
     * country's map's res id
     */
    private int mapResId;

    /**
     * Null until setStates is called, and may also be empty; every reader below checks for both
     * before using it.
     */
    private State[] states;

    public Country(String name, int mapResId){
        this.name = name;
        this.mapResId = mapResId;
    }

    public String getName(){
        return name;
    }

    /**
     * Get this country's map's res id.
     */
    public int getMapResId() {
        return mapResId;
    }

    @Nullable
    public State[] getStates(){
        return states;
    }

    /**
     * Display name resource ids of the states, or null if there are no states.
     */
    public int[] getStateDisplayNameResIds(){
        // Element i is the display name res id of states[i], so the result lines up index by index
        // with getStates(). For example, three states give a three-element array.
        int[] displayNameResIds;
        // A null or empty states array returns null rather than an empty array, so callers must
        // check for null.
        if(CollectionUtil.isEmpty(states)){
            displayNameResIds = null;
        }
        else{
            displayNameResIds = new int[states.length];
            for(int i = 0; i < states.length; i++){
                displayNameResIds[i] = states[i].getDisplayNameResId();
            }
        }
        return displayNameResIds;
    }

    @Nullable
    public State getState(String name){
        State state = null;
        // A null or empty name, or a missing states array, returns null without scanning.
        // Otherwise the first state whose short name equals name wins, and a state with a null
        // name never matches.
        if(states != null && !StringUtil.isEmpty(name)){
            for(State s : states){
                if(name.equals(s.getName())){
                    state = s;
                    break;
                }
            }
        }
        return state;
    }

    @Nullable
    public State getStateByFullName(String fullName){
        State state = null;
        // Same scan as getState, but it compares against each state's full name instead of its
        // short name.
        if(states != null && !StringUtil.isEmpty(fullName)){
            for(State s : states){
                if(fullName.equals(s.getFullName())){
                    state = s;
                    break;
                }
            }
        }
        return state;
    }

    public void setStates(State[] states){
        this.states = states;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Country(Parcel); changing one without the
        // other corrupts every field after the change.
        dest.writeString(name);
        dest.writeInt(mapResId);
        // A null states array round-trips as null through createTypedArray, so getStates() keeps
        // its nullable contract after unparceling.
        dest.writeTypedArray(states, flags);
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * Reads name, map id, then states, mirroring writeToParcel exactly.
     */
    protected Country(Parcel in) {
        this.name = in.readString();
        this.mapResId = in.readInt();
        this.states = in.createTypedArray(State.CREATOR);
    }
}
