/*
 * Parcelable.Creator that Android uses to turn parcelled data back into AptClassPreferenceData
 * objects and to make arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;

/**
 * Rebuilds a AptClassPreferenceData from a parcel through its Parcel constructor.
 */
public final class AptClassPreferenceDataCreator implements Parcelable.Creator<AptClassPreferenceData> {

    @Override
    public AptClassPreferenceData createFromParcel(Parcel source) {
        return new AptClassPreferenceData(source);
    }

    @Override
    public AptClassPreferenceData[] newArray(int size) {
        // Each slot of the returned array starts null, as Java object arrays do.
        return new AptClassPreferenceData[size];
    }
}
