/*
 * Carries the chosen sort order and the ordered groups of a program list, and parcels both. groups
 * is a single owned list: setGroups copies entries into it, and getGroups returns it live.
 */
package com.melnofen.android.plannerprogramlist.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProgramList implements Parcelable {
    private SortType sortType;
    private List<ProgramGroup> groups = new ArrayList<>();

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public List<ProgramGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ProgramGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.groups);
        // Groups go first and the sort type last, as an ordinal or -1 when null. The constructor
        // reads them back in that order.
        dest.writeInt(this.sortType == null ? -1 : this.sortType.ordinal());
    }

    public ProgramList() {
    }

    protected ProgramList(Parcel in) {
        // Rebuilds each group through ProgramGroup.CREATOR, which in turn rebuilds its programs.
        this.groups = in.createTypedArrayList(ProgramGroup.CREATOR);
        int tmpSortType = in.readInt();
        // A stored 1 gives ALPHABETICAL and 0 gives DEPARTMENT.
        this.sortType = tmpSortType == -1 ? null : SortType.values()[tmpSortType];
    }

    public static final Parcelable.Creator<ProgramList> CREATOR = new Parcelable.Creator<ProgramList>() {
        @Override
        public ProgramList createFromParcel(Parcel source) {
            return new ProgramList(source);
        }

        @Override
        public ProgramList[] newArray(int size) {
            return new ProgramList[size];
        }
    };
}
