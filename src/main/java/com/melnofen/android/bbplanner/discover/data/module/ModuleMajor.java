/*
 * A MAJOR-typed discover module that carries a list of majors, stored by reference through
 * setMajors and returned as is by getMajors. Parcelling writes the type int from the base class
 * and then the list, and the Parcel constructor reads them back in that same order.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.discover.data.DiscoverMajor;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import java.util.List;

public class ModuleMajor extends ModuleBase {
    private List<DiscoverMajor> majors;

    public ModuleMajor() {
        super(PlannerConstantEnum.DiscoverModuleType.MAJOR);
    }

    @Nullable
    public List<DiscoverMajor> getMajors() {
        return majors;
    }

    public void setMajors(List<DiscoverMajor> majors) {
        this.majors = majors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.majors);
    }

    public ModuleMajor(Parcel in) {
        super(in);
        // DiscoverMajor.CREATOR must match how each item wrote itself, since typed lists store no
        // class name per element.
        this.majors = in.createTypedArrayList(DiscoverMajor.CREATOR);
    }

    public static final Creator<ModuleMajor> CREATOR = new Creator<ModuleMajor>() {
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
