/*
 * Holds one plan's id, name and degree type, and can be written to a Parcel. The fields are
 * written and read in the same fixed order: id, name, then degree as an int.
 */
package com.melnofen.android.planlist.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Plan implements Parcelable {

    private String planId;
    private String name;
    private DegreeType degree;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DegreeType getDegree() {
        return degree;
    }

    public void setDegree(DegreeType degree) {
        this.degree = degree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planId);
        dest.writeString(this.name);
        // A null degree is written as -1. Otherwise the enum ordinal is written, so reordering
        // DegreeType changes what parcelled values decode to.
        dest.writeInt(this.degree == null ? -1 : this.degree.ordinal());
    }

    public Plan() {
    }

    /**
     * Reads must follow the same order as writeToParcel, or strings and the degree int would land
     * in the wrong fields.
     */
    protected Plan(Parcel in) {
        this.planId = in.readString();
        this.name = in.readString();
        int tmpDegree = in.readInt();
        // -1 restores null. Any other value indexes DegreeType.values(), so 2 becomes the third
        // constant.
        this.degree = tmpDegree == -1 ? null : DegreeType.values()[tmpDegree];
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
