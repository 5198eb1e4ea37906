/*
 * Unparcelling helper for planner interest info; the field order belongs to InterestInfoData,
 * whose constructor must match its own writer.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.interest.data.InterestInfoData;

/**
 * Parcelable creator of InterestInfoData: rebuilds it through its Parcel constructor.
 */
public class InterestInfoDataCreator implements Parcelable.Creator<InterestInfoData> {
    @Override
    public InterestInfoData createFromParcel(Parcel source) {
        return new InterestInfoData(source);
    }

    @Override
    public InterestInfoData[] newArray(int size) {
        // Typed array of the requested size, with entries null until filled.
        return new InterestInfoData[size];
    }
}
