/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptClassArrangementData
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptClassArrangementData;

/**
 * Rebuilds a AptClassArrangementData from a parcel through its Parcel constructor.
 */
public final class AptClassArrangementDataCreator implements Parcelable.Creator<AptClassArrangementData> {

    @Override
    public AptClassArrangementData createFromParcel(Parcel source) {
        return new AptClassArrangementData(source);
    }

    @Override
    public AptClassArrangementData[] newArray(int size) {
        // Each slot of the new array starts null, as with any Java object array.
        return new AptClassArrangementData[size];
    }
}
