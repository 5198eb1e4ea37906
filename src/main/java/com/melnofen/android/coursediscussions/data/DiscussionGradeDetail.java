/*
 * Holds a discussion's grade and the date it was graded, and can be sent through an Android
 * Parcel; DiscussionBaseListItem nests it with writeParcelable. Both fields may be null, and both
 * are read back in the order they were written, grade first.
 */
package com.melnofen.android.coursediscussions.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class DiscussionGradeDetail implements Parcelable {

    public Grade gradeInfo;
    public Long gradedDate;

    public DiscussionGradeDetail() {

    }

    public DiscussionGradeDetail(Parcel in) {
        // Order must match writeToParcel: grade first, then date.
        gradeInfo = in.readParcelable(Grade.class.getClassLoader());
        // readValue keeps a null date as null.
        gradedDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Grade getGradeInfo() {
        return gradeInfo;
    }

    public Long getGradedDate() {
        return gradedDate;
    }

    public void setGradeInfo(Grade gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public void setGradedDate(Long gradedDate) {
        this.gradedDate = gradedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(gradeInfo, flags);
        // writeValue stores a type marker, so a null Long survives the round trip.
        dest.writeValue(gradedDate);
    }

    public static final Creator<DiscussionGradeDetail> CREATOR = new Creator<DiscussionGradeDetail>() {
        @Override
        public DiscussionGradeDetail createFromParcel(Parcel in) {
            return new DiscussionGradeDetail(in);
        }

        @Override
        public DiscussionGradeDetail[] newArray(int size) {
            return new DiscussionGradeDetail[size];
        }
    };

}
