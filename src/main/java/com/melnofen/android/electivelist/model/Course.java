/*
 * A Parcelable course record with an id string, a name and a department that can be written to a
 * Parcel and rebuilt from it.
 */
package com.melnofen.android.electivelist.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Course implements Parcelable {

    private String idStr;
    private String name;
    private String department;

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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }


    /////////////////////////////////////////////Parcelable Interface////////////////////////////////////////
    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; null strings are
        // written and read back as null.
        dest.writeString(idStr);
        dest.writeString(name);
        dest.writeString(department);
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild Course objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    public Course() {
    }

    protected Course(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.department = in.readString();
    }
}
