/*
 * Models a country with a name, a map drawable id and an optional array of State objects, and
 * finds states by short or full name. Lookups scan the array in order and return the first exact,
 * case-sensitive match, or null. As a Parcelable it writes and reads name, map id and states in
 * the same fixed order.
 */
package com.melnofen.android.plannerdiscovery.viewdata.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class Country implements Parcelable {
    private String name;
    private int mapResId;
    /**
     * Null until setStates is called; the constructor never sets it.
     */
    private State[] states;

    public Country(String name, int mapResId) {
        this.name = name;
        this.mapResId = mapResId;
    }

    public String getName() {
        return name;
    }

    public int getMapResId() {
        return mapResId;
    }

    @Nullable
    public State[] getStates() {
        return states;
    }

    /**
     * Returns null, not an empty array, when there are no states; otherwise the ids follow the
     * order of the states array.
     */
    public int[] getStateDisplayNameResIds() {
        if (CollectionUtil.isEmpty(states))
            return null;
        int[] displayResIds = new int[states.length];
        for (int i = 0; i < states.length; i++) {
            displayResIds[i] = states[i].getDisplayNameResId();
        }
        return displayResIds;
    }

    @Nullable
    public State getState(String stateName) {
        // Matches the short name, not the full name; a null or empty name returns null without
        // scanning.
        if (states == null || StringUtil.isEmpty(stateName))
            return null;
        for (State state : states) {
            if (stateName.equals(state.getName())) {
                return state;
            }
        }
        return null;
    }

    @Nullable
    public State getStateByFullName(String fullName) {
        if (states == null || StringUtil.isEmpty(fullName)) {
            return null;
        }
        for (State state : states) {
            if (fullName.equals(state.getFullName())) {
                return state;
            }
        }
        return null;
    }

    public void setStates(State[] states) {
        this.states = states;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.mapResId);
        // writeTypedArray records a null array as null and createTypedArray restores it as null,
        // so a country without states round-trips unchanged.
        dest.writeTypedArray(this.states, flags);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them.
     */
    protected Country(Parcel in) {
        this.name = in.readString();
        this.mapResId = in.readInt();
        this.states = in.createTypedArray(State.CREATOR);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
