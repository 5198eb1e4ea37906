/*
 * Base record for the rows of an academic plan: a row type plus four position flags, with a Parcel
 * format that subclasses extend. Each subclass passes its fixed type to this constructor. In
 * writeToParcel it calls this class's writer first, and in its Parcel constructor it calls
 * super(parcelIn) first, so the shared header always comes before the subclass fields. The type is
 * written as its ordinal, with -1 for null, and each flag as one byte.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptAcademicPlanDataBaseCreator;

public class AptAcademicPlanDataBase implements Parcelable {
    protected AptAcademicPlanDataType mType;
    protected boolean isFootItem;
    protected boolean isFirstItem;
    protected boolean isCurrentLastItem;
    protected boolean isCurrentFirstItem;

    public AptAcademicPlanDataBase(AptAcademicPlanDataType type) {
        this.mType = type;
    }

    public boolean isFootItem() {
        return isFootItem;
    }

    public void setIsFootItem(boolean value) {
        isFootItem = value;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setIsFirstItem(boolean value) {
        isFirstItem = value;
    }

    public boolean isCurrentLastItem() {
        return isCurrentLastItem;
    }

    public boolean isCurrentFirstItem() {
        return isCurrentFirstItem;
    }

    public void setIsCurrentFirstItem(boolean value) {
        isCurrentFirstItem = value;
    }

    public void setIsCurrentLastItem(boolean value) {
        isCurrentLastItem = value;
    }

    public AptAcademicPlanDataType getType() {
        return mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataBase> CREATOR = new AptAcademicPlanDataBaseCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encoding by ordinal ties the parcel to the constant order of AptAcademicPlanDataType.
        // Inserting or reordering constants changes which type a stored number decodes to.
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeByte((byte) (isFootItem ? 1 : 0));
        dest.writeByte((byte) (isFirstItem ? 1 : 0));
        dest.writeByte((byte) (isCurrentLastItem ? 1 : 0));
        dest.writeByte((byte) (isCurrentFirstItem ? 1 : 0));
    }

    public AptAcademicPlanDataBase(Parcel parcelIn) {
        int tmpMType = parcelIn.readInt();
        // For example, 6 decodes to COURSE and -1 gives back null.
        mType = tmpMType == -1 ? null : AptAcademicPlanDataType.values()[tmpMType];
        // The flags are read in the order they were written, and any nonzero byte counts as true.
        isFootItem = parcelIn.readByte() != 0;
        isFirstItem = parcelIn.readByte() != 0;
        isCurrentLastItem = parcelIn.readByte() != 0;
        isCurrentFirstItem = parcelIn.readByte() != 0;

    }

    public enum AptAcademicPlanDataType {
        TITLE,
        PROGRESS,
        WORKLOAD,
        ENROLL_MESSAGE_TOP,
        NORMAL_MESSAGE,
        CONTENT,
        COURSE,
        CERTIFICATE,
    }
}
