/*
 * Parcelable.Creator through which Android rebuilds AptClassLocationPreferenceData objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassLocationPreferenceData;

/**
 * Rebuilds a AptClassLocationPreferenceData from a parcel through its Parcel constructor.
 */
public final class AptClassLocationPreferenceDataCreator implements Parcelable.Creator<AptClassLocationPreferenceData> {

    @Override
    public AptClassLocationPreferenceData createFromParcel(Parcel source) {
        return new AptClassLocationPreferenceData(source);
    }

    @Override
    public AptClassLocationPreferenceData[] newArray(int size) {
        // The array has the requested length, and each of its slots is null, as Java object arrays
        // start.
        return new AptClassLocationPreferenceData[size];
    }
}
