/*
 * Unparcelling helper for planner interest options; this class reads no fields itself, so any
 * change to the parcel layout belongs in InterestOptionData.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.interest.data.InterestOptionData;

/**
 * Parcelable creator of InterestOptionData: rebuilds it through its Parcel constructor.
 */
public class InterestOptionDataCreator implements Parcelable.Creator<InterestOptionData> {
    @Override
    public InterestOptionData createFromParcel(Parcel source) {
        return new InterestOptionData(source);
    }

    @Override
    public InterestOptionData[] newArray(int size) {
        // Sized exactly as requested, with each slot starting as null.
        return new InterestOptionData[size];
    }
}
