/*
 * Parcelable result of a course update: a term name and id, credits, an estimated graduation
 * change, an add flag, and a list of rescheduled class entries whose element type is picked at
 * runtime by rescheduledClassType. writeToParcel and the Parcel constructor must keep the same
 * field order: term name, credits, change, term id, type value, typed list, then the add flag as
 * one byte. Because the Creator for the list depends on the type, the type is written and read
 * before the list. CREATOR comes from AptCourseUpdateResultDataCreator.
 */
package com.melnofen.android.bbstudentshared.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.data.apt.AptGroupClassData;

import java.util.List;

import unnamed.AptCourseUpdateResultDataCreator;

public class AptCourseUpdateResultData<T extends AptClassData> implements Parcelable {
    public static final Creator<AptCourseUpdateResultData> CREATOR = new AptCourseUpdateResultDataCreator();

    /**
     * Picks the list Creator when unparceling; writeToParcel calls value() on it, so it must be
     * set before parceling.
     */
    private AptCurriculumData.AptCurriculumDataType rescheduledClassType;
    private String estGradTermName;
    private boolean isAdd;
    private double creditsInTerm;
    private int estGradChange;
    private String termId;
    private List<T> rescheduledClassList;


    /**
     * Only the type is set; the other fields keep Java defaults (null strings and list, zero
     * numbers, false) until their setters run.
     */
    public AptCourseUpdateResultData(AptCurriculumData.AptCurriculumDataType rescheduledClassType) {
        this.rescheduledClassType = rescheduledClassType;
    }

    public AptCourseUpdateResultData(Parcel in) {
        estGradTermName = in.readString();
        creditsInTerm = in.readDouble();
        estGradChange = in.readInt();
        termId = in.readString();
        // The type must be known before the list, since it selects the list's creator.
        rescheduledClassType = AptCurriculumData.AptCurriculumDataType.getTypeFromValue(in.readInt());
        // createTypedArrayList reads a count and then each element with the chosen creator, and
        // gives null if a null list was written.
        rescheduledClassList = in.createTypedArrayList(getCreator());
        // Any byte other than 1 reads as false.
        isAdd = in.readByte() == 1;
    }

    /**
     * Maps the type to the matching creator, for example GROUP_CLASS gives
     * AptGroupClassData.CREATOR; a raw Creator is returned, hence the suppressed unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    private Creator getCreator() {
        Creator returnedCreator;
        switch (rescheduledClassType) {
            case CLASS:
                returnedCreator = AptClassData.CREATOR;
                break;
            case CLASS_SCHEDULE:
                returnedCreator = AptClassScheduleData.CREATOR;
                break;
            case GROUP_CLASS:
                returnedCreator = AptGroupClassData.CREATOR;
                break;
            default:
                // This default is for error handling. In theory, this will never be used.
                returnedCreator = AptClassData.CREATOR;
                break;
        }
        return returnedCreator;
    }

    public AptCurriculumData.AptCurriculumDataType getRescheduledClassType() {
        return rescheduledClassType;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getEstGradTermName() {
        return estGradTermName;
    }

    public void setEstGradTermName(String estGradTermName) {
        this.estGradTermName = estGradTermName;
    }

    public double getCreditsInTerm() {
        return creditsInTerm;
    }

    public void setCreditsInTerm(double creditsInTerm) {
        this.creditsInTerm = creditsInTerm;
    }

    public int getEstGradChange() {
        return estGradChange;
    }

    public void setEstGradChange(int estGradChange) {
        this.estGradChange = estGradChange;
    }

    public List<T> getRescheduledClassList() {
        return rescheduledClassList;
    }

    public void setRescheduledClassList(List<T> rescheduledClassList) {
        this.rescheduledClassList = rescheduledClassList;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; changing one side alone shifts
        // every later read onto the wrong bytes.
        dest.writeString(estGradTermName);
        dest.writeDouble(creditsInTerm);
        dest.writeInt(estGradChange);
        dest.writeString(termId);
        dest.writeInt(rescheduledClassType.value());
        // writeTypedList writes the count and then each element, and marks a null list so it reads
        // back as null.
        dest.writeTypedList(rescheduledClassList);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(isAdd ? (byte) 1 : (byte)0);
    }
}
