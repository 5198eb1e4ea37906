/*
 * Creator Android uses to read DiscoverDemand objects, or arrays of them, out of a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.discover.data.DiscoverDemand;

/**
 * Parcelable creator of DiscoverDemand: rebuilds it through its Parcel constructor.
 */
public class DiscoverDemandCreator implements Parcelable.Creator<DiscoverDemand> {
    @Override
    public DiscoverDemand createFromParcel(Parcel source) {
        // Reading follows the order the object wrote its fields.
        return new DiscoverDemand(source);
    }

    @Override
    public DiscoverDemand[] newArray(int size) {
        // The array comes back filled with nulls.
        return new DiscoverDemand[size];
    }
}
