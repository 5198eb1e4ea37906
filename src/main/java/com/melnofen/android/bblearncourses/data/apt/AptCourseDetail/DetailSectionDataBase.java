/*
 * Stores one titled block of text for a course detail screen, plus a type code taken from a fixed
 * set of five kinds. The type is written to the Parcel as its int value and mapped back by
 * getTypeFromValue. Subclasses add their own fields after the three base fields.
 */
package com.melnofen.android.bblearncourses.data.apt.AptCourseDetail;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DetailSectionDataBaseCreator;

public class DetailSectionDataBase implements Parcelable{
    protected String mSectionTitle;
    protected String mContent;
    protected AptCourseDetailBaseSectionType mType;
    /**
     * Each kind has a fixed int code, 0 to 4. These codes are what goes into parcels, so changing
     * a code breaks reading of data written with the old codes.
     */
    public enum AptCourseDetailBaseSectionType{
        NORMAL(0),PRE_CO(1),TRANSFER_CREDIT(2),NON_REQUIRED(3),COURSE_EQUIVALENT(4);
        private int intValue;
        public int value(){
            return intValue;
        }
        private AptCourseDetailBaseSectionType(int value){
            intValue=value;
        }
        /**
         * Scans all constants for a matching code and falls back to NORMAL when none matches. For
         * example, 1 gives PRE_CO and 9 gives NORMAL.
         */
        public static AptCourseDetailBaseSectionType getTypeFromValue(int value) {
            AptCourseDetailBaseSectionType[] values=AptCourseDetailBaseSectionType.values();
            for(AptCourseDetailBaseSectionType type:values){
                if(type.value() == value) {
                    return type;
                }
            }
            return AptCourseDetailBaseSectionType.NORMAL;
        }
    };

    public DetailSectionDataBase() {
        mType = AptCourseDetailBaseSectionType.NORMAL;
    }

    public DetailSectionDataBase(AptCourseDetailBaseSectionType type) {
        mType = type;
    }

    /**
     * Reads the title, the content and then the type code, in the order writeToParcel writes them.
     * The type comes from the parcel, not from the constructor that a subclass chose.
     */
    public DetailSectionDataBase(Parcel in) {
        setSectionTitle(in.readString());
        setContent(in.readString());
        setType(AptCourseDetailBaseSectionType.getTypeFromValue(in.readInt()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSectionTitle);
        dest.writeString(mContent);
        dest.writeInt(mType.value());
    }

    public String getSectionTitle() {
        return mSectionTitle;
    }

    public void setSectionTitle(String mSectionTitle) {
        this.mSectionTitle = mSectionTitle;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public AptCourseDetailBaseSectionType getType() {
        return mType;
    }

    public void setType(AptCourseDetailBaseSectionType type) {
        this.mType = type;
    }

    public static final Creator<DetailSectionDataBase> CREATOR = new DetailSectionDataBaseCreator();
}
