/*
 * Plan row of type TITLE with a title and a subtitle, both given at construction and changeable
 * later. Its parcel form is the base header followed by the title, then the subtitle.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import unnamed.AptAcademicPlanDataTitleMessageCreator;

public class AptAcademicPlanDataTitleMessage extends AptAcademicPlanDataBase {

    private String titleMessage;

    private String subTitleMessage;

    public AptAcademicPlanDataTitleMessage(String title, String subTitle) {
        super(AptAcademicPlanDataType.TITLE);
        titleMessage = title;
        subTitleMessage = subTitle;
    }

    public String getSubTitleMessage() {
        return subTitleMessage;
    }

    public void setSubTitleMessage(String subTitleMessage) {
        this.subTitleMessage = subTitleMessage;
    }

    public String getTitleMessage() {
        return titleMessage;
    }

    public void setTitleMessage(String titleMessage) {
        this.titleMessage = titleMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataTitleMessage> CREATOR = new AptAcademicPlanDataTitleMessageCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(titleMessage);
        dest.writeString(subTitleMessage);
    }

    public AptAcademicPlanDataTitleMessage(Parcel parcelIn) {
        super(parcelIn);
        // Reads in the same order as writeToParcel; either string may come back null if it was
        // written as null.
        titleMessage = parcelIn.readString();
        subTitleMessage = parcelIn.readString();
    }
}
