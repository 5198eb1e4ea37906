/*
 * Generic Parcelable preference entry holding a title, a list of options of type T, a chosen value
 * of type E, a selected flag and a kind. The kind is written first because the Parcel constructor
 * needs it to choose, through getOptionDataCreator, the creator that rebuilds the typed option
 * list. Subclasses override that method to force their own option type. The value is parcelled
 * with its class name, so its concrete subclass is restored.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.AptPreferenceDataCreator;

public class AptPreferenceData<T extends AptPreferenceData, E extends AptPreferenceValue> implements Parcelable {
    protected String mTitle;
    protected List<T> mOptions;
    protected E mPreferenceValue;
    protected boolean mIsSelected;
    protected AptPreferenceData$AptPreferenceType mAptPreferenceType = AptPreferenceData$AptPreferenceType.NORMAL;

    public AptPreferenceData(Parcel in) {
        // The ordinal indexes values() directly; an out-of-range index throws rather than falling
        // back to NORMAL.
        mAptPreferenceType = AptPreferenceData$AptPreferenceType.values()[in.readInt()];
        mTitle = in.readString();
        // getOptionDataCreator is a virtual call made during construction, so a subclass override
        // runs before that subclass's own field initialisers.
        mOptions = in.createTypedArrayList(getOptionDataCreator(mAptPreferenceType));
        mPreferenceValue = in.readParcelable(AptPreferenceValue.class.getClassLoader());
        mIsSelected = in.readByte()==1;
    }

    public AptPreferenceData(AptPreferenceData$AptPreferenceType type) {
        mAptPreferenceType = type;
    }

    protected Parcelable.Creator getOptionDataCreator(AptPreferenceData$AptPreferenceType type) {
        // CREATOR is kept if no case matches. For example DAY yields AptDayPreferenceData.CREATOR,
        // while CLASS_FORMAT and NORMAL share this class's own creator.
        Parcelable.Creator creator = CREATOR;
        switch (type) {
            case CLASS_LOCATION:
                creator = AptClassLocationPreferenceData.CREATOR;
                break;
            case DAY_TIME:
                creator = AptDayTimePreferenceData.CREATOR;
                break;
            case DAY:
                creator = AptDayPreferenceData.CREATOR;
                break;
            case CLASS_FORMAT:
            case NORMAL:
                creator = AptPreferenceData.CREATOR;
                break;
        }
        return creator;
    }

    public List<T> getOptions() {
        return mOptions;
    }

    public void setOptions(List<T> mOptions) {
        this.mOptions = mOptions;
    }

    public AptPreferenceData$AptPreferenceType getAptPreferenceType() {
        return mAptPreferenceType;
    }

    public void setAptPreferenceType(AptPreferenceData$AptPreferenceType mAptPreferenceType) {
        this.mAptPreferenceType = mAptPreferenceType;
    }

    public E getPreferenceValue() {
        return mPreferenceValue;
    }

    public void setPreferenceValue(E mPreferenceValue) {
        this.mPreferenceValue = mPreferenceValue;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAptPreferenceType.ordinal());
        dest.writeString(mTitle);
        // writeTypedList writes a count and then each element without class names, so every option
        // must be readable by the single creator chosen from the kind; a null list round-trips as
        // null.
        dest.writeTypedList(mOptions);
        dest.writeParcelable(mPreferenceValue, 0);
        dest.writeInt(mIsSelected?1:0);
    }

    public static final Creator<AptPreferenceData> CREATOR = new AptPreferenceDataCreator();
}
