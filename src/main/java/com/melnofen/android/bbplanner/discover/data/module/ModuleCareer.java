/*
 * A CAREER-typed discover module holding a list of careers, which it carries through a Parcel
 * after the inherited type int. The no-argument constructor fixes the type, while the Parcel
 * constructor takes whatever type int was written, so writing and reading must go through this
 * same class.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.discover.data.DiscoverCareer;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import java.util.List;

public class ModuleCareer extends ModuleBase {
    private List<DiscoverCareer> careers;

    public ModuleCareer() {
        super(PlannerConstantEnum.DiscoverModuleType.CAREER);
    }

    @Nullable
    public List<DiscoverCareer> getCareers() {
        return careers;
    }

    public void setCareers(List<DiscoverCareer> careers) {
        this.careers = careers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 length and read back as null, which is why getCareers is
        // nullable.
        dest.writeTypedList(this.careers);
    }

    public ModuleCareer(Parcel in) {
        super(in);
        this.careers = in.createTypedArrayList(DiscoverCareer.CREATOR);
    }

    public static final Creator<ModuleCareer> CREATOR = new Creator<ModuleCareer>() {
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
