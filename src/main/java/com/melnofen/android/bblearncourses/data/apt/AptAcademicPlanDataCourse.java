/*
 * Plan row of type COURSE that wraps an AptCourseData together with a transfer flag and a term id.
 * Setting the course data also records whether its name is empty. That derived flag travels in the
 * parcel alongside the data, which is written as a nested Parcelable between the transfer flag and
 * the empty-name flag.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.text.TextUtils;

import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

import unnamed.AptAcademicPlanDataCourseCreator;

public class AptAcademicPlanDataCourse extends AptAcademicPlanDataBase {

    private boolean transferSection;   //if this course is used for transfer
    private boolean unknownCourseName; //this course has an empty course name

    private AptCourseData aptCourseData;

    private String termId;

    public AptAcademicPlanDataCourse() {
        super(AptAcademicPlanDataType.COURSE);
    }

    public boolean isTransferSection() {
        return transferSection;
    }

    public void setTransferSection(boolean value) {
        this.transferSection = value;
    }

    public AptCourseData getAptCourseData() {
        return aptCourseData;
    }

    public void setAptCourseData(AptCourseData aptCourseData) {
        this.aptCourseData = aptCourseData;
        // The argument must not be null, because its name is read here. TextUtils.isEmpty treats
        // null and "" alike, so a course whose name is "" or missing sets unknownCourseName to
        // true.
        this.unknownCourseName = TextUtils.isEmpty(this.aptCourseData.getName());
    }

    public boolean isUnKnowCourseName() {
        return unknownCourseName;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataCourse> CREATOR = new AptAcademicPlanDataCourseCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (transferSection ? 1 : 0));
        // The nested Parcelable is written with flags 0, and the reader passes AptCourseData's
        // class loader to rebuild it.
        dest.writeParcelable(aptCourseData, 0);
        dest.writeByte((byte) (unknownCourseName ? 1 : 0));
        dest.writeString(termId);
    }

    public AptAcademicPlanDataCourse(Parcel parcelIn) {
        super(parcelIn);
        transferSection = parcelIn.readByte() != 0;
        aptCourseData = parcelIn.readParcelable(AptCourseData.class.getClassLoader());
        // The flag is read back rather than recomputed, so it keeps the value it had when the
        // course data was assigned.
        unknownCourseName = parcelIn.readByte() != 0;
        termId = parcelIn.readString();
    }
}
