/*
 * All reading is left to RoadTripNationData's Parcel constructor, so that constructor must read
 * fields in the order the object writes them. newArray returns an array of the given size filled
 * with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.interest.data.RoadTripNationData;

/**
 * Parcelable creator of RoadTripNationData: rebuilds it through its Parcel constructor.
 */
public class RoadTripNationDataCreator implements Parcelable.Creator<RoadTripNationData> {
    @Override
    public RoadTripNationData createFromParcel(Parcel source) {
        return new RoadTripNationData(source);
    }

    @Override
    public RoadTripNationData[] newArray(int size) {
        return new RoadTripNationData[size];
    }
}
