/*
 * A DEMAND-typed discover module holding one demand object, parcelled after the inherited type
 * int. writeToParcel and the Parcel constructor must keep the same order: type first, then the
 * demand.
 */
package com.melnofen.android.bbplanner.discover.data.module;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.bbplanner.discover.data.DiscoverDemand;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

public class ModuleDemand extends ModuleBase {
    private DiscoverDemand demand;

    public ModuleDemand() {
        super(PlannerConstantEnum.DiscoverModuleType.DEMAND);
    }

    @Nullable
    public DiscoverDemand getDemand() {
        return demand;
    }

    public void setDemand(DiscoverDemand demand) {
        this.demand = demand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name ahead of its fields and writes a null
        // marker for a null demand, so getDemand can return null after unparcelling.
        dest.writeParcelable(this.demand, flags);
    }

    public ModuleDemand(Parcel in) {
        super(in);
        // The demand's class loader is needed to resolve that recorded class name.
        this.demand = in.readParcelable(DiscoverDemand.class.getClassLoader());
    }

    public static final Creator<ModuleDemand> CREATOR = new Creator<ModuleDemand>() {
        @Override
        public ModuleDemand createFromParcel(Parcel source) {
            return new ModuleDemand(source);
        }

        @Override
        public ModuleDemand[] newArray(int size) {
            return new ModuleDemand[size];
        }
    };
}
