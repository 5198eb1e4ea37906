package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;

import unnamed.AptClassLocationPreferenceDataCreator;

/**
 * The class location preference: its value is the chosen location, and its options are one
 * entry per location of the institution.
 */
public class AptClassLocationPreferenceData extends AptPreferenceData<AptClassLocationPreferenceData, AptClassLocationPreferenceValue> {

    public AptClassLocationPreferenceData(Parcel in) {
        super(in);
    }

    public AptClassLocationPreferenceData() {
        super(AptPreferenceData$AptPreferenceType.CLASS_LOCATION);
    }

    public static final Creator<AptClassLocationPreferenceData> CREATOR = new AptClassLocationPreferenceDataCreator();
}
