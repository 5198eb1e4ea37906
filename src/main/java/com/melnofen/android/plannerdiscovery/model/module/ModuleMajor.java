/*
 * Carries the Major list of one discovery page module through a Parcel along with the base module
 * data, which writeToParcel writes first and the Parcel constructor reads first.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Major;

import java.util.ArrayList;

/**
 *  Module for the major list on the discovery page
 */
public class ModuleMajor extends ModuleBase {

    /**
     * Null until setMajors is called on an instance made by the public constructor.
     */
    private ArrayList<Major> majors;

    public ModuleMajor(){
        super(ModuleType.MAJOR);
    }

    public ArrayList<Major> getMajors() {
        return majors;
    }

    public void setMajors(ArrayList<Major> majors) {
        this.majors = majors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.majors);
    }

    protected ModuleMajor(Parcel in) {
        super(in);
        this.majors = new ArrayList<Major>();
        // readList fills a list it is given, so one is created first; Major's class loader lets
        // Parcel find the element classes.
        in.readList(this.majors, Major.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleMajor> CREATOR = new Parcelable.Creator<ModuleMajor>() {
        @Override
        public ModuleMajor createFromParcel(Parcel source) {
            return new ModuleMajor(source);
        }

        @Override
        public ModuleMajor[] newArray(int size) {
            return new ModuleMajor[size];
        }
    };
}
