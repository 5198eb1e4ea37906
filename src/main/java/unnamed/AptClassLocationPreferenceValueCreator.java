/*
 * Parcelable.Creator through which Android rebuilds AptClassLocationPreferenceValue objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassLocationPreferenceValue;

/**
 * Rebuilds a AptClassLocationPreferenceValue from a parcel through its Parcel constructor.
 */
public final class AptClassLocationPreferenceValueCreator implements Parcelable.Creator<AptClassLocationPreferenceValue> {

    @Override
    public AptClassLocationPreferenceValue createFromParcel(Parcel source) {
        return new AptClassLocationPreferenceValue(source);
    }

    @Override
    public AptClassLocationPreferenceValue[] newArray(int size) {
        // The array has the requested length, and each of its slots is null, as Java object arrays
        // start.
        return new AptClassLocationPreferenceValue[size];
    }
}
