/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptDayPreferenceValue
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue;

/**
 * Rebuilds a AptDayPreferenceValue from a parcel through its Parcel constructor.
 */
public final class AptDayPreferenceValueCreator implements Parcelable.Creator<AptDayPreferenceValue> {

    @Override
    public AptDayPreferenceValue createFromParcel(Parcel source) {
        return new AptDayPreferenceValue(source);
    }

    @Override
    public AptDayPreferenceValue[] newArray(int size) {
        // Every slot of the new array starts null, as with any Java object array.
        return new AptDayPreferenceValue[size];
    }
}
