/*
 * Acts as the Parcelable.Creator for AptSelectProgramData, letting the framework unmarshal single
 * values and typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.primaryprogram.AptSelectProgramData;

/**
 * Rebuilds a AptSelectProgramData from a parcel through its Parcel constructor.
 */
public final class AptSelectProgramDataCreator implements Parcelable.Creator<AptSelectProgramData> {

    @Override
    public AptSelectProgramData createFromParcel(Parcel source) {
        // The Parcel constructor must read fields in the same order the class writes them.
        return new AptSelectProgramData(source);
    }

    @Override
    public AptSelectProgramData[] newArray(int size) {
        // Slots start as null.
        return new AptSelectProgramData[size];
    }
}
