/*
 * Parcelable.Creator that Android uses to turn parcelled data back into AptDayTimePreferenceData
 * objects and to make arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceData;

/**
 * Rebuilds a AptDayTimePreferenceData from a parcel through its Parcel constructor.
 */
public final class AptDayTimePreferenceDataCreator implements Parcelable.Creator<AptDayTimePreferenceData> {

    @Override
    public AptDayTimePreferenceData createFromParcel(Parcel source) {
        return new AptDayTimePreferenceData(source);
    }

    @Override
    public AptDayTimePreferenceData[] newArray(int size) {
        // Each slot of the returned array starts null, as Java object arrays do.
        return new AptDayTimePreferenceData[size];
    }
}
