/*
 * A discover entry of type DEMAND with a demand level and a location string, written to a Parcel
 * after the base fields.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.consts.planner.PlannerConstantEnum;

import unnamed.DiscoverDemandCreator;

public class DiscoverDemand extends DiscoverBaseData
{
    private PlannerConstantEnum.DemandLevelType demandType;
    private String location;

    public DiscoverDemand()
    {
        // The type is fixed to DEMAND here; the Parcel constructor instead takes whatever type the
        // base class reads.
        super(DiscoverType.DEMAND);
    }

    public PlannerConstantEnum.DemandLevelType getDemandType() {
        return demandType;
    }

    public void setDemandType(PlannerConstantEnum.DemandLevelType demandType) {
        this.demandType = demandType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String newLocation) {
        this.location = newLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; a null level goes out as -1 and other levels by ordinal.
        dest.writeInt(this.demandType == null ? -1 : this.demandType.ordinal());
        dest.writeString(this.location);
    }

    public DiscoverDemand(Parcel in) {
        super(in);
        int tmpDemandType = in.readInt();
        // The level is read before location to match the write order; -1 restores null, and any
        // other int goes to getTypeFromValue.
        this.demandType = tmpDemandType == -1 ? null : PlannerConstantEnum.DemandLevelType.getTypeFromValue(tmpDemandType);
        this.location = in.readString();
    }

    public static final Parcelable.Creator<DiscoverDemand> CREATOR = new DiscoverDemandCreator();
}
