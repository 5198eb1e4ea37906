/*
 * Named group of courses with a credit total and description, parcelable together with its
 * courses. The course list is written with writeTypedList, which calls each Course's own
 * writeToParcel, and is rebuilt with Course.CREATOR. Field order here must match the Parcel
 * constructor, just as it must inside Course.
 */
package com.melnofen.android.curriculum.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * This is the CourseGroup entity object
 */
public class CourseGroup implements Parcelable {
    private String name;
    private List<Course> courses;
    /**
     * Stored as given; nothing here derives it from the courses' credits.
     */
    private double totalCredits;
    private String descriptionStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes the size first, or -1 for a null list. As a result, a null list
        // reads back as null and an empty list as empty.
        dest.writeTypedList(this.courses);
        dest.writeDouble(this.totalCredits);
        dest.writeString(this.descriptionStr);
    }

    public CourseGroup() {
    }

    protected CourseGroup(Parcel in) {
        this.name = in.readString();
        // Must come after name and before totalCredits, mirroring writeToParcel.
        this.courses = in.createTypedArrayList(Course.CREATOR);
        this.totalCredits = in.readDouble();
        this.descriptionStr = in.readString();
    }

    public static final Creator<CourseGroup> CREATOR = new Creator<CourseGroup>() {
        @Override
        public CourseGroup createFromParcel(Parcel source) {
            return new CourseGroup(source);
        }

        @Override
        public CourseGroup[] newArray(int size) {
            return new CourseGroup[size];
        }
    };
}
