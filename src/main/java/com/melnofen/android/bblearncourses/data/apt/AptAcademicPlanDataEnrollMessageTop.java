/*
 * Plan row of type ENROLL_MESSAGE_TOP that holds an alert title, a description and a program
 * enrollment status. Its parcel form appends the status as an ordinal, then the title and
 * description, to the base header.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import unnamed.AptAcademicPlanDataEnrollMessageTopCreator;

public class AptAcademicPlanDataEnrollMessageTop extends AptAcademicPlanDataBase {

    //topic of alert message
    private String alertTitle;

    //description of alert message
    private String description;

    //enroll status type of alert message
    private BbAptConstantEnum.BbProgramEnrollStatusType enrollStatusType;


    public AptAcademicPlanDataEnrollMessageTop() {
        super(AptAcademicPlanDataType.ENROLL_MESSAGE_TOP);
    }


    public BbAptConstantEnum.BbProgramEnrollStatusType getEnrollStatusType() {
        return enrollStatusType;
    }

    public void setEnrollStatusType(BbAptConstantEnum.BbProgramEnrollStatusType enrollStatusType) {
        this.enrollStatusType = enrollStatusType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataEnrollMessageTop> CREATOR = new AptAcademicPlanDataEnrollMessageTopCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The status goes out as its ordinal, with -1 for null. The reader uses that number as an
        // index into BbProgramEnrollStatusType.values(), so both sides depend on that enum keeping
        // its constant order.
        dest.writeInt(enrollStatusType == null ? -1 : enrollStatusType.ordinal());
        dest.writeString(alertTitle);
        dest.writeString(description);
    }


    public AptAcademicPlanDataEnrollMessageTop(Parcel parcelIn) {
        super(parcelIn);
        int tmpEnrollStatusType = parcelIn.readInt();
        // -1 restores null; any other number must be a valid index into values().
        enrollStatusType = tmpEnrollStatusType == -1 ? null : BbAptConstantEnum.BbProgramEnrollStatusType.values()[tmpEnrollStatusType];
        alertTitle = parcelIn.readString();
        description = parcelIn.readString();
    }
}
