/*
 * Holds a list of academic plans, the current primary program and a new-admission flag, and copies
 * them through an Android Parcel. The fields are written as the flag byte, then the primary
 * program, then the typed plan list. The Parcel constructor reads them back in that same order.
 */
package com.melnofen.android.bblearncourses.data.apt.primaryprogram;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptSelectProgramDataCreator;

public class AptSelectProgramData implements Parcelable
{
    /**
     * Initialized at declaration, so the list already exists when the Parcel constructor fills it.
     */
    private List<AptAcademicPlanData> academicPlanList = new ArrayList<>();
    private boolean newAdmitted;
    private AptAcademicPlanData currentPrimaryProgram;
    public AptSelectProgramData() {
    }

    /**
     * The field initializers run before this body, so readTypedList adds into the fresh ArrayList.
     * A null primary program written by writeParcelable reads back as null.
     */
    public AptSelectProgramData(Parcel in) {
        setNewAdmitted(in.readByte()==1?true:false);
        setCurrentPrimaryProgram((AptAcademicPlanData) in.readParcelable(AptAcademicPlanData.class.getClassLoader()));
        in.readTypedList(academicPlanList, AptAcademicPlanData.CREATOR);
    }

    public List<AptAcademicPlanData> getAptAcademicPlanDataList() {
        return academicPlanList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are shared with this
     * object.
     */
    public void setAptAcademicPlanDataList(List<AptAcademicPlanData> academicPlanList) {
        this.academicPlanList = academicPlanList;
    }

    public boolean isNewAdmitted() {
        return newAdmitted;
    }

    public void setNewAdmitted(boolean newAdmitted) {
        this.newAdmitted = newAdmitted;
    }

    public AptAcademicPlanData getCurrentPrimaryProgram(){
        return currentPrimaryProgram;
    }

    public void setCurrentPrimaryProgram(AptAcademicPlanData planData){
        currentPrimaryProgram=planData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte)(newAdmitted?1:0));
        dest.writeParcelable(currentPrimaryProgram,0);
        dest.writeTypedList(academicPlanList);
    }

    public static final Creator<AptSelectProgramData> CREATOR = new AptSelectProgramDataCreator();
}
