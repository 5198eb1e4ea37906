/*
 * Acts as the Parcelable.Creator for AptPreferenceData, so the framework can unmarshal both single
 * values and typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData;

/**
 * Rebuilds a AptPreferenceData from a parcel through its Parcel constructor.
 */
public final class AptPreferenceDataCreator implements Parcelable.Creator<AptPreferenceData> {

    @Override
    public AptPreferenceData createFromParcel(Parcel source) {
        // Reading is left entirely to the Parcel constructor, which must read fields in the order
        // the class writes them.
        return new AptPreferenceData(source);
    }

    @Override
    public AptPreferenceData[] newArray(int size) {
        // Slots start as null.
        return new AptPreferenceData[size];
    }
}
