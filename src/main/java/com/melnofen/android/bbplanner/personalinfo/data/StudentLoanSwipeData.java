/*
 * Wraps one student-loan option as a parcelable BaseOptionData, exposing its enum and that enum's
 * numeric index.
 */
package com.melnofen.android.bbplanner.personalinfo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.data.BaseOptionData;

import unnamed.StudentLoanSwipeDataCreator;

public class StudentLoanSwipeData extends BaseOptionData{

    private StudentLoanSwipeData$DataType dataType;

    public StudentLoanSwipeData(StudentLoanSwipeData$DataType dataType) {
        this.dataType = dataType;
    }

    public StudentLoanSwipeData$DataType getDataType() {
        return dataType;
    }

    @Override
    public int getDataTypeIndex() {
        // Throws NullPointerException when dataType is null, which the parcel constructor yields
        // when it reads -1.
        return dataType.index();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the ordinal, or -1 for null; for this enum the ordinal equals index(), so
        // CONFUSED writes 4.
        dest.writeInt(this.dataType == null ? -1 : this.dataType.ordinal());
    }

    public StudentLoanSwipeData(Parcel in) {
        int tmpDataType = in.readInt();
        // Reverses writeToParcel: -1 becomes null and any other value picks the constant at that
        // ordinal.
        this.dataType = tmpDataType == -1 ? null : StudentLoanSwipeData$DataType.values()[tmpDataType];
    }

    public static final Parcelable.Creator<StudentLoanSwipeData> CREATOR = new StudentLoanSwipeDataCreator();

}
