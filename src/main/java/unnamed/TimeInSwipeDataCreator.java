/*
 * Lets Android rebuild TimeInSwipeData from a Parcel, which the Parcel constructor reads in the
 * order it was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.personalinfo.data.TimeInSwipeData;

/**
 * Parcelable creator of TimeInSwipeData: rebuilds it through its Parcel constructor.
 */
public class TimeInSwipeDataCreator implements Parcelable.Creator<TimeInSwipeData> {
    @Override
    public TimeInSwipeData createFromParcel(Parcel source) {
        return new TimeInSwipeData(source);
    }

    @Override
    public TimeInSwipeData[] newArray(int size) {
        // Returns an array of nulls of the requested size, for the framework to fill.
        return new TimeInSwipeData[size];
    }
}
