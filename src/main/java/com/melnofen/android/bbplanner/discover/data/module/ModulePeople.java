/*
 * A PEOPLE-typed discover module that holds a list of people entries and parcels them after the
 * base type int. The setter keeps the caller's list rather than copying it, so later changes by
 * the caller show through getPeoples.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.discover.data.DiscoverPeople;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import java.util.List;

public class ModulePeople extends ModuleBase {
    private List<DiscoverPeople> peoples;

    public ModulePeople() {
        super(PlannerConstantEnum.DiscoverModuleType.PEOPLE);
    }

    @Nullable
    public List<DiscoverPeople> getPeoples() {
        return peoples;
    }

    public void setPeoples(List<DiscoverPeople> peoples) {
        this.peoples = peoples;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The super call must stay first because the Parcel constructor reads the type int before
        // the list; a null list round-trips as null.
        dest.writeTypedList(this.peoples);
    }

    public ModulePeople(Parcel in) {
        super(in);
        this.peoples = in.createTypedArrayList(DiscoverPeople.CREATOR);
    }

    public static final Creator<ModulePeople> CREATOR = new Creator<ModulePeople>() {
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
