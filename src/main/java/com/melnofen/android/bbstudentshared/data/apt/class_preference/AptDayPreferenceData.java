package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptDayPreferenceDataCreator;

/**
 * One day of the day-time preference: its value holds the day and the chosen times of day, and
 * its options are one plain entry per time of day.
 */
public class AptDayPreferenceData extends AptPreferenceData<AptPreferenceData, AptDayPreferenceValue> {

    public AptDayPreferenceData(Parcel in) {
        super(in);
    }

    public AptDayPreferenceData() {
        super(AptPreferenceData$AptPreferenceType.DAY);
    }

    /**
     * The options are plain time-of-day entries.
     */
    @Override
    protected Parcelable.Creator getOptionDataCreator(AptPreferenceData$AptPreferenceType type) {
        return AptPreferenceData.CREATOR;
    }

    public static final Creator<AptDayPreferenceData> CREATOR = new AptDayPreferenceDataCreator();
}
