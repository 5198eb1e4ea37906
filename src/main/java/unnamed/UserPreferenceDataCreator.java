/*
 * Android uses this to rebuild UserPreferenceData from a Parcel: each object comes from the
 * class's Parcel constructor, and newArray returns an array of nulls of the asked size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.data.UserPreferenceData;

/**
 * Parcelable creator of UserPreferenceData: rebuilds it through its Parcel constructor.
 */
public class UserPreferenceDataCreator implements Parcelable.Creator<UserPreferenceData> {
    @Override
    public UserPreferenceData createFromParcel(Parcel source) {
        return new UserPreferenceData(source);
    }

    @Override
    public UserPreferenceData[] newArray(int size) {
        return new UserPreferenceData[size];
    }
}
