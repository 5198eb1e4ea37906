/*
 * Holds the careers of the career module and parcels them after the fields of ModuleBase.
 * writeToParcel lets the base write the module type and location first, then writes the list. The
 * Parcel constructor reads in the same sequence before filling a new list.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Career;

import java.util.ArrayList;

/**
 *  Module for the career list on the discovery page
 */
public class ModuleCareer extends ModuleBase {

    private ArrayList<Career> careers;

    /**
     * Fixes the module type to CAREER; careers stays null until setCareers is called.
     */
    public ModuleCareer(){
        super(ModuleType.CAREER);
    }

    public ArrayList<Career> getCareers() {
        return careers;
    }

    public void setCareers(ArrayList<Career> careers) {
        this.careers = careers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.careers);
    }

    protected ModuleCareer(Parcel in) {
        super(in);
        // The list is created before readList fills it, so an unparcelled module never has null
        // careers.
        this.careers = new ArrayList<Career>();
        in.readList(this.careers, Career.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleCareer> CREATOR = new Parcelable.Creator<ModuleCareer>() {
        @Override
        public ModuleCareer createFromParcel(Parcel source) {
            return new ModuleCareer(source);
        }

        @Override
        public ModuleCareer[] newArray(int size) {
            return new ModuleCareer[size];
        }
    };
}
