/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptDayPreferenceData
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceData;

/**
 * Rebuilds a AptDayPreferenceData from a parcel through its Parcel constructor.
 */
public final class AptDayPreferenceDataCreator implements Parcelable.Creator<AptDayPreferenceData> {

    @Override
    public AptDayPreferenceData createFromParcel(Parcel source) {
        return new AptDayPreferenceData(source);
    }

    @Override
    public AptDayPreferenceData[] newArray(int size) {
        // Every slot of the new array starts null, as with any Java object array.
        return new AptDayPreferenceData[size];
    }
}
