/*
 * Parcelable.Creator through which Android rebuilds AptDayTimePreferenceValue objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue;

/**
 * Rebuilds a AptDayTimePreferenceValue from a parcel through its Parcel constructor.
 */
public final class AptDayTimePreferenceValueCreator implements Parcelable.Creator<AptDayTimePreferenceValue> {

    @Override
    public AptDayTimePreferenceValue createFromParcel(Parcel source) {
        return new AptDayTimePreferenceValue(source);
    }

    @Override
    public AptDayTimePreferenceValue[] newArray(int size) {
        // The array has the requested length, and every slot is null, as Java object arrays start.
        return new AptDayTimePreferenceValue[size];
    }
}
