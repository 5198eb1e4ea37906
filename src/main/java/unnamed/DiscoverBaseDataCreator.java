/*
 * Android calls this creator when unparcelling DiscoverBaseData or arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;

/**
 * Parcelable creator of DiscoverBaseData: rebuilds it through its Parcel constructor.
 */
public class DiscoverBaseDataCreator implements Parcelable.Creator<DiscoverBaseData> {
    @Override
    public DiscoverBaseData createFromParcel(Parcel source) {
        // The Parcel constructor must read in the same order the object was written.
        return new DiscoverBaseData(source);
    }

    @Override
    public DiscoverBaseData[] newArray(int size) {
        // Each slot of the new array starts as null.
        return new DiscoverBaseData[size];
    }
}
