/*
 * Holds the single Career shown by the career highlight module and parcels it after the ModuleBase
 * fields. The superclass writes and reads its fields first, so the module type and location come
 * before the career in the parcel.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Career;

/**
 *  Module for the career highlight card on the discovery page
 */
public class ModuleCareerHighlight extends ModuleBase {

    private Career career;

    /**
     * Sets the module type to CAREER_HIGHLIGHT; career stays null until setCareer is called.
     */
    public ModuleCareerHighlight(){
        super(ModuleType.CAREER_HIGHLIGHT);
    }

    public Career getCareer() {
        return career;
    }

    public void setCareer(Career career) {
        this.career = career;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.career, flags);
    }

    protected ModuleCareerHighlight(Parcel in) {
        super(in);
        // readParcelable gets Career's class loader so the parcelled Career can be rebuilt through
        // Career.CREATOR.
        this.career = in.readParcelable(Career.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleCareerHighlight> CREATOR = new Parcelable.Creator<ModuleCareerHighlight>() {
        @Override
        public ModuleCareerHighlight createFromParcel(Parcel source) {
            return new ModuleCareerHighlight(source);
        }

        @Override
        public ModuleCareerHighlight[] newArray(int size) {
            return new ModuleCareerHighlight[size];
        }
    };
}
