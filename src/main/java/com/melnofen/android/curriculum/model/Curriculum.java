/*
 * Root of the model tree: a curriculum holds course groups, which hold courses, and the whole tree
 * travels in one Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. Each nested list is written through its element type's writeToParcel and rebuilt
 * through that type's CREATOR. totalCredits is stored independently of the groups' own totals.
 */
package com.melnofen.android.curriculum.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * This is the Curriculum entity object
 */
public class Curriculum implements Parcelable {

    private String idStr;
    private String name;
    private String descriptionStr;
    private double totalCredits;
    private List<CourseGroup> courseGroups;
    /**
     * Plain long, 0 if never set; nothing here interprets it.
     */
    private long effectiveDate;

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public List<CourseGroup> getCourseGroups() {
        return courseGroups;
    }

    public void setCourseGroups(List<CourseGroup> courseGroups) {
        this.courseGroups = courseGroups;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.descriptionStr);
        dest.writeDouble(this.totalCredits);
        // Each group in turn writes its own course list, so this one call carries the full nested
        // tree.
        dest.writeTypedList(this.courseGroups);
        dest.writeLong(this.effectiveDate);
    }

    public Curriculum() {
    }

    protected Curriculum(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.descriptionStr = in.readString();
        this.totalCredits = in.readDouble();
        // Rebuilt through CourseGroup.CREATOR, which rebuilds each group's courses in turn.
        this.courseGroups = in.createTypedArrayList(CourseGroup.CREATOR);
        this.effectiveDate = in.readLong();
    }

    /**
     * Lets a Curriculum be read back from a Parcel or Bundle; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<Curriculum> CREATOR = new Creator<Curriculum>() {
        @Override
        public Curriculum createFromParcel(Parcel source) {
            return new Curriculum(source);
        }

        @Override
        public Curriculum[] newArray(int size) {
            return new Curriculum[size];
        }
    };
}
