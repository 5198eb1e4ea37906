/*
 * Mutable course record that can be passed inside a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or every later read takes the wrong value.
 * The course type is parceled as its ordinal, so the order of CourseType constants is part of the
 * parceled format.
 */
package com.melnofen.android.curriculum.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the Course entity object
 */
public class Course implements Parcelable {
    private String idStr;
    private String name;
    private String descriptionStr;
    private CourseType type;
    private String department;
    private double credits;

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

    public CourseType getType() {
        return type;
    }

    public void setType(CourseType type) {
        this.type = type;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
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
        // -1 marks a null type; for example, REQUIRED is written as 2.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.department);
        dest.writeDouble(this.credits);
    }

    public Course() {
    }

    protected Course(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.descriptionStr = in.readString();
        int tmpType = in.readInt();
        // Maps the ordinal back through values(). An index outside that array throws
        // ArrayIndexOutOfBoundsException rather than yielding null.
        this.type = tmpType == -1 ? null : CourseType.values()[tmpType];
        this.department = in.readString();
        this.credits = in.readDouble();
    }

    /**
     * Found by name by the Parcelable framework; CourseGroup also passes it to
     * createTypedArrayList to rebuild its course list.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
