/*
 * Carries a screen's title, course and column IDs, origination flag, component ID and role
 * membership type, and flattens them into a Parcel so they can be passed and restored. The
 * presenter's fetcher and poster read the course ID, column ID and flag, and checkRestore reads
 * the title.
 */
package com.melnofen.android.assessmentoverview.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import unnamed.ParcelCreator;

public class InitParameter implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this static CREATOR field.
     */
    public static final Creator<InitParameter> CREATOR = new ParcelCreator(9);
    public String title;
    public String courseId;
    public String columnId;
    public boolean origination;
    public String componentId;
    public RoleMembershipType roleMembershipType;

    public InitParameter() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; changing the order on
     * either side misreads every later field.
     */
    public InitParameter(Parcel parcel) {
        this.title = parcel.readString();
        this.courseId = parcel.readString();
        this.columnId = parcel.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.origination = parcel.readByte() != 0;
        this.componentId = parcel.readString();
        this.roleMembershipType = (RoleMembershipType) parcel.readSerializable();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.courseId);
        parcel.writeString(this.columnId);
        parcel.writeByte(this.origination ? (byte) 1 : 0);
        parcel.writeString(this.componentId);
        // Written last via Java serialization, matching the constructor's final readSerializable.
        parcel.writeSerializable(this.roleMembershipType);
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getColumnId() {
        return this.columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOrigination() {
        return this.origination;
    }

    public void setOrigination(boolean origination) {
        this.origination = origination;
    }

    public String getComponentId() {
        return this.componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public RoleMembershipType getRoleMembershipType() {
        return this.roleMembershipType;
    }

    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        this.roleMembershipType = roleMembershipType;
    }
}
