/*
 * Carries a discover module's type and makes it Parcelable, writing the enum as its ordinal, with
 * -1 standing for a null type. Subclasses write this int first and then their own payload, and
 * their Parcel constructors call super(in) first, so both sides keep the same order.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

public class ModuleBase implements Parcelable{
    PlannerConstantEnum.DiscoverModuleType moduleType;

    public ModuleBase(PlannerConstantEnum.DiscoverModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public PlannerConstantEnum.DiscoverModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal maps back correctly only if the reader sees the same enum constant order as
        // the writer.
        dest.writeInt(this.moduleType == null ? -1 : this.moduleType.ordinal());
    }

    public ModuleBase(Parcel in) {
        int tmpModuleType = in.readInt();
        this.moduleType = tmpModuleType == -1 ? null : PlannerConstantEnum.DiscoverModuleType.values()[tmpModuleType];
    }

    public static final Creator<ModuleBase> CREATOR = new Creator<ModuleBase>() {
        @Override
        public ModuleBase createFromParcel(Parcel source) {
            return new ModuleBase(source);
        }

        @Override
        public ModuleBase[] newArray(int size) {
            return new ModuleBase[size];
        }
    };
}
