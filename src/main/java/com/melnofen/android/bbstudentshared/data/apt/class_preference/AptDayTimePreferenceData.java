/*
 * Preference data of kind DAY_TIME whose options are rebuilt as AptDayPreferenceData entries; all
 * reading and writing is done by the parent.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptDayTimePreferenceDataCreator;

public class AptDayTimePreferenceData extends AptPreferenceData<AptDayPreferenceData, AptDayTimePreferenceValue> {

    public AptDayTimePreferenceData(Parcel in) {
        super(in);
    }

    public AptDayTimePreferenceData() {
        super(AptPreferenceData$AptPreferenceType.DAY_TIME);
    }

    /**
     * Runs from inside the parent's Parcel constructor, so it must not rely on instance state; the
     * type argument is ignored.
     */
    @Override
    protected Parcelable.Creator getOptionDataCreator(AptPreferenceData$AptPreferenceType type) {
        return AptDayPreferenceData.CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<AptDayTimePreferenceData> CREATOR = new AptDayTimePreferenceDataCreator();
}
