/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptElectiveModalData
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModalData;

/**
 * Parcelable creator of AptElectiveModalData: rebuilds it through its Parcel constructor.
 */
public class AptElectiveModalDataCreator implements Parcelable.Creator<AptElectiveModalData> {
    @Override
    public AptElectiveModalData createFromParcel(Parcel source) {
        return new AptElectiveModalData(source);
    }

    @Override
    public AptElectiveModalData[] newArray(int size) {
        // Every slot of the new array starts null, as with any Java object array.
        return new AptElectiveModalData[size];
    }
}
