/*
 * Plan row of type PROGRESS with four doubles: completed credits, total credits, cumulative GPA
 * and program GPA. It stores whatever the setters give it, without computing or range-checking
 * anything. It parcels the four values after the base header in that order, and the Parcel
 * constructor reads them in the same order.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import unnamed.AptAcademicPlanDataProgramProgressCreator;

public class AptAcademicPlanDataProgramProgress extends AptAcademicPlanDataBase {

    private double completeCredits;

    private double totalCredits;

    private double cumulativeGPA;

    private double programGPA;

    public AptAcademicPlanDataProgramProgress() {
        super(AptAcademicPlanDataType.PROGRESS);
    }

    public double getCompleteCredits() {
        return completeCredits;
    }

    public void setCompleteCredits(double completeCredits) {
        this.completeCredits = completeCredits;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public double getCumulativeGPA() {
        return cumulativeGPA;
    }

    public void setCumulativeGPA(double cumulativeGPA) {
        this.cumulativeGPA = cumulativeGPA;
    }

    public double getProgramGPA() {
        return programGPA;
    }

    public void setProgramGPA(double programGPA) {
        this.programGPA = programGPA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataProgramProgress> CREATOR = new AptAcademicPlanDataProgramProgressCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header goes first, then the doubles. Because all four values are doubles, swapping
        // two writes without swapping the matching reads would silently exchange those values.
        super.writeToParcel(dest, flags);
        dest.writeDouble(completeCredits);
        dest.writeDouble(totalCredits);
        dest.writeDouble(cumulativeGPA);
        dest.writeDouble(programGPA);
    }

    public AptAcademicPlanDataProgramProgress(Parcel parcelIn) {
        super(parcelIn);
        completeCredits = parcelIn.readDouble();
        totalCredits = parcelIn.readDouble();
        cumulativeGPA = parcelIn.readDouble();
        programGPA = parcelIn.readDouble();

    }
}
