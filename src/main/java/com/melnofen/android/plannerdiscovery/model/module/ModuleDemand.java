/*
 * Holds the Demand shown by the job demand module and parcels it as a nested Parcelable, after the
 * module type and location that ModuleBase writes and reads.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Demand;

/**
 *  Module for the job demand card on the discovery page
 */
public class ModuleDemand extends ModuleBase {

    private Demand demand;

    /**
     * Sets the module type to DEMAND; demand stays null until setDemand is called.
     */
    public ModuleDemand(){
        super(ModuleType.DEMAND);
    }

    public Demand getDemand() {
        return demand;
    }

    public void setDemand(Demand demand) {
        this.demand = demand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.demand, flags);
    }

    /**
     * super(in) must run first because the base fields sit at the front of the parcel. The Demand
     * follows and is rebuilt with its own class loader.
     */
    protected ModuleDemand(Parcel in) {
        super(in);
        this.demand = in.readParcelable(Demand.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleDemand> CREATOR = new Parcelable.Creator<ModuleDemand>() {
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
