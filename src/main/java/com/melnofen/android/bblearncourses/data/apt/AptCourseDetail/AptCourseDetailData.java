/*
 * Holds the details of one course and copies them through an Android Parcel, together with its
 * list of detail sections, a list of reschedule classes, an alert text and four flags. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so any added field must
 * go at the same position in both. Each section is written as a type code followed by the section
 * itself, so the reader can choose a class loader before reading the section.
 */
package com.melnofen.android.bblearncourses.data.apt.AptCourseDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptCourseDetailDataCreator;

public class AptCourseDetailData implements Parcelable{
    protected AptCourseData mAptCourseData;
    protected List<DetailSectionDataBase> mSectionList;
    protected String mAlertString;
    /**
     * Set to an empty list by both constructors, so it is non-null unless a null is passed to the
     * setter.
     */
    protected List<AptClassData> mRescheduleList;
    protected boolean mIsKeepCourse;
    protected boolean mIsEnableToProcess;
    protected boolean mIsRescheduledCourseInDifferentTerm;
    protected boolean mPlanStatusNotSatisfied;

    public AptCourseDetailData() {
        mRescheduleList=new ArrayList<>();
    }

    /**
     * Reads the fields in writeToParcel's order. A flag byte of 1 gives true and any other value
     * gives false.
     */
    public AptCourseDetailData(Parcel in) {
        mRescheduleList=new ArrayList<>();
        setAptCourseData((AptCourseData) in.readParcelable(AptCourseData.class.getClassLoader()));
        setAlertString(in.readString());
        setIsKeep(in.readByte()==1?true:false);
        setIsEnableToProcess(in.readByte()==1?true:false);
        // This reads into the list made on the line above, so that list must exist before this
        // call.
        in.readTypedList(mRescheduleList,AptClassData.CREATOR);
        mSectionList=new ArrayList<>();
        int len=in.readInt();
        for(int i=0;i<len;i++) {
            // Reads the type code written before each section. An unknown code falls back to
            // NORMAL, so the base class loader is used.
            DetailSectionDataBase.AptCourseDetailBaseSectionType type=DetailSectionDataBase.AptCourseDetailBaseSectionType.getTypeFromValue(in.readInt());
            DetailSectionDataBase base=in.readParcelable(getSectionDataClassLoader(type));
            mSectionList.add(base);
        }
        mIsRescheduledCourseInDifferentTerm = in.readByte()==1?true:false;
        mPlanStatusNotSatisfied = in.readByte()==1 ? true : false;
    }

    /**
     * PRE_CO gets the loader of DetailSectionDataPreCo, and every other type gets the base class's
     * loader. The concrete class is still the one readParcelable finds recorded in the parcel.
     */
    protected ClassLoader getSectionDataClassLoader(DetailSectionDataBase.AptCourseDetailBaseSectionType type) {
        ClassLoader classLoader = null;
        switch (type) {
            case NORMAL:
                classLoader = DetailSectionDataBase.class.getClassLoader();
                break;
            case PRE_CO:
                classLoader = DetailSectionDataPreCo.class.getClassLoader();
                break;
            default:
                classLoader = DetailSectionDataBase.class.getClassLoader();
                break;
        }
        return classLoader;
    }

    public List<DetailSectionDataBase> getSectionList() {
        return mSectionList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show up here and in what
     * is written.
     */
    public void setSectionList(List<DetailSectionDataBase> mSectionList) {
        this.mSectionList = mSectionList;
    }

    public boolean isKeepCourse() {
        return mIsKeepCourse;
    }

    public void setIsKeep(boolean isKeep) {
        this.mIsKeepCourse = isKeep;
    }


    public AptCourseData getAptCourseData() {
        return mAptCourseData;
    }

    public void setAptCourseData(AptCourseData mAptCourseData) {
        this.mAptCourseData = mAptCourseData;
    }

    public String getAlertString() {
        return mAlertString;
    }

    public void setAlertString(String mAlertString) {
        this.mAlertString = mAlertString;
    }

    public List<AptClassData> getRescheduleList() {
        return mRescheduleList;
    }

    /**
     * Stores the given list as is. Passing null replaces the empty list the constructors create.
     */
    public void setRescheduleList(List<AptClassData> rescheduleList) {
        this.mRescheduleList = rescheduleList;
    }

    public boolean isEnableToProcess() {
        return mIsEnableToProcess;
    }

    public void setIsEnableToProcess(boolean mIsEnableToProcess) {
        this.mIsEnableToProcess = mIsEnableToProcess;
    }

    public boolean isRescheduledCourseInDifferentTerm() {
        return mIsRescheduledCourseInDifferentTerm;
    }

    public void setRescheduledCourseInDifferentTerm(boolean isRescheduledCourseInDifferentTerm) {
        this.mIsRescheduledCourseInDifferentTerm = isRescheduledCourseInDifferentTerm;
    }

    public boolean isPlanStatusNotSatisfied() {
        return mPlanStatusNotSatisfied;
    }

    public void setPlanStatusNotSatisfied(boolean planStatusNotSatisfied) {
        this.mPlanStatusNotSatisfied = planStatusNotSatisfied;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mAptCourseData,flags);
        dest.writeString(mAlertString);
        dest.writeByte((byte)(mIsKeepCourse?1:0));
        dest.writeByte((byte)(mIsEnableToProcess?1:0));
        dest.writeTypedList(mRescheduleList);
        // A null or empty section list is written as a count of 0, so a null list reads back as an
        // empty ArrayList. For example, null gives 0 here, and the reader's loop runs zero times.
        int len=CollectionUtil.isEmpty(mSectionList)?0:mSectionList.size();
        dest.writeInt(len);
        for(int i=0;i<len;i++) {
            // The type code goes before each section so the reader can pick a loader. A section
            // whose getType() returns null fails here.
            dest.writeInt(mSectionList.get(i).getType().value());
            dest.writeParcelable(mSectionList.get(i),0);
        }
        dest.writeByte((byte) (mIsRescheduledCourseInDifferentTerm ? 1 : 0));
        dest.writeByte((byte) (mPlanStatusNotSatisfied ? 1 : 0));
    }
    public static final Parcelable.Creator<AptCourseDetailData> CREATOR=new AptCourseDetailDataCreator();
}
