/*
 * Holds the People entries of one discovery page module and parcels them after the base module
 * data; the Parcel constructor must read the base data before the list because writeToParcel
 * writes it first.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.People;

import java.util.ArrayList;

/**
 *  Module for the people videos on the discovery page
 */
public class ModulePeople extends ModuleBase {

    /**
     * Stays null after the public constructor until setPeople supplies a list.
     */
    private ArrayList<People> people;

    public ModulePeople(){
        super(ModuleType.PEOPLE);
    }

    public ArrayList<People> getPeople() {
        return people;
    }

    public void setPeople(ArrayList<People> people) {
        this.people = people;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.people);
    }

    protected ModulePeople(Parcel in) {
        super(in);
        this.people = new ArrayList<People>();
        // The list is created before readList because readList adds into the list it receives;
        // People's class loader locates the element types.
        in.readList(this.people, People.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModulePeople> CREATOR = new Parcelable.Creator<ModulePeople>() {
        @Override
        public ModulePeople createFromParcel(Parcel source) {
            return new ModulePeople(source);
        }

        @Override
        public ModulePeople[] newArray(int size) {
            return new ModulePeople[size];
        }
    };
}
