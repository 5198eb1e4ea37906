/*
 * Names one group of programs, tags it with a group type and an optional degree, and parcels it
 * together with its programs. The group owns its program list: setPrograms copies entries into it,
 * and getPrograms hands out that same live list.
 */
package com.melnofen.android.plannerprogramlist.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProgramGroup implements Parcelable {
    private String name;
    private List<Program> programs = new ArrayList<>();
    /**
     * Package-visible, so classes in this package can set it directly as well as through setValue.
     */
    DegreeType value;
    private GroupType groupType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        // Copying means later changes to the caller's list do not reach this group; a null
        // argument throws from addAll.
        this.programs.clear();
        this.programs.addAll(programs);
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public DegreeType getValue() {
        return value;
    }

    public void setValue(DegreeType value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Each program is written by its own writeToParcel. The order here is name, programs,
        // group type, degree, and the reading constructor must match it.
        dest.writeTypedList(this.programs);
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
        dest.writeInt(this.value != null ? this.value.ordinal() : -1);
    }

    public ProgramGroup() {
    }

    protected ProgramGroup(Parcel in) {
        this.name = in.readString();
        // Unlike setPrograms, this replaces the list object with the one the parcel creates.
        this.programs = in.createTypedArrayList(Program.CREATOR);
        int tmpGroupType = in.readInt();
        this.groupType = tmpGroupType == -1 ? null : GroupType.values()[tmpGroupType];
        int tmpValue = in.readInt();
        // Both enums come back by ordinal, with -1 meaning null. For example, a stored 1 restores
        // DEGREE for the group type.
        this.value = tmpValue == -1 ? null : DegreeType.values()[tmpValue];
    }

    public static final Parcelable.Creator<ProgramGroup> CREATOR = new Parcelable.Creator<ProgramGroup>() {
        @Override
        public ProgramGroup createFromParcel(Parcel source) {
            return new ProgramGroup(source);
        }

        @Override
        public ProgramGroup[] newArray(int size) {
            return new ProgramGroup[size];
        }
    };
}
