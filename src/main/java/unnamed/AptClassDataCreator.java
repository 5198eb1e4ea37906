package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptClassData;

/**
 * Rebuilds a AptClassData from a parcel through its Parcel constructor.
 */
public final class AptClassDataCreator implements Parcelable.Creator<AptClassData> {

    @Override
    public AptClassData createFromParcel(Parcel source) {
        return new AptClassData(source);
    }

    @Override
    public AptClassData[] newArray(int size) {
        return new AptClassData[size];
    }
}
