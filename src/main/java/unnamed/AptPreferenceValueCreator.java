/*
 * Acts as the Parcelable.Creator for AptPreferenceValue, letting the framework unmarshal single
 * values and typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceValue;

/**
 * Rebuilds a AptPreferenceValue from a parcel through its Parcel constructor.
 */
public final class AptPreferenceValueCreator implements Parcelable.Creator<AptPreferenceValue> {

    @Override
    public AptPreferenceValue createFromParcel(Parcel source) {
        // The Parcel constructor must read fields in the same order the class writes them, or
        // later fields shift.
        return new AptPreferenceValue(source);
    }

    @Override
    public AptPreferenceValue[] newArray(int size) {
        // Slots start as null.
        return new AptPreferenceValue[size];
    }
}
