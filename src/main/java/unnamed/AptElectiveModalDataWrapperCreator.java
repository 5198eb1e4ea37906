/*
 * Parcelable.Creator through which Android rebuilds AptElectiveModalDataWrapper objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModalDataWrapper;

/**
 * Parcelable creator of AptElectiveModalDataWrapper: rebuilds it through its Parcel constructor.
 */
public class AptElectiveModalDataWrapperCreator implements Parcelable.Creator<AptElectiveModalDataWrapper> {
    @Override
    public AptElectiveModalDataWrapper createFromParcel(Parcel source) {
        return new AptElectiveModalDataWrapper(source);
    }

    @Override
    public AptElectiveModalDataWrapper[] newArray(int size) {
        // The array has the requested length, and all of its slots are null, as Java object arrays
        // start.
        return new AptElectiveModalDataWrapper[size];
    }
}
