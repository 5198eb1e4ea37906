/*
 * Carries a job demand figure through a Parcel: the name as a string, the posted-job count as an
 * int and the DemandLevel as its ordinal. The Parcel constructor reads them back in the same
 * sequence that writeToParcel uses, and CREATOR hands each parcel to that constructor.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Job demand of a facet: its name, the number of posted jobs and the demand level. Fields are parcelled in the order they are declared.
 */
public class Demand implements Parcelable {
    /**
     * How the demand for jobs develops.
     */
    public enum DemandLevel {
        SLOWING_DOWN,
        STEADY,
        HIGH;
    }

    private String name;
    private int totalPostedJobs;
    private DemandLevel level;

    public Demand() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalPostedJobs() {
        return totalPostedJobs;
    }

    public void setTotalPostedJobs(int totalPostedJobs) {
        this.totalPostedJobs = totalPostedJobs;
    }

    public DemandLevel getLevel() {
        return level;
    }

    public void setLevel(DemandLevel level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.totalPostedJobs);
        // A null level is written as -1 and any constant as its ordinal, so STEADY is written as
        // 1.
        dest.writeInt(this.level == null ? -1 : this.level.ordinal());
    }

    protected Demand(Parcel in) {
        this.name = in.readString();
        this.totalPostedJobs = in.readInt();
        int tmpLevel = in.readInt();
        // -1 restores null. Any other value indexes values(), so 1 gives STEADY again, which means
        // the constant order must be the same when writing and reading.
        this.level = tmpLevel == -1 ? null : DemandLevel.values()[tmpLevel];
    }

    public static final Parcelable.Creator<Demand> CREATOR = new Parcelable.Creator<Demand>() {
        @Override
        public Demand createFromParcel(Parcel source) {
            return new Demand(source);
        }

        @Override
        public Demand[] newArray(int size) {
            return new Demand[size];
        }
    };
}
