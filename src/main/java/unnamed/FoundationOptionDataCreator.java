/*
 * Parcelable.Creator for FoundationOptionData. It rebuilds an instance from a Parcel through the
 * class's Parcel constructor, and it allocates typed arrays on request.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.interest.data.FoundationOptionData;

/**
 * Parcelable creator of FoundationOptionData: rebuilds it through its Parcel constructor.
 */
public class FoundationOptionDataCreator implements Parcelable.Creator<FoundationOptionData> {
    @Override
    public FoundationOptionData createFromParcel(Parcel source) {
        return new FoundationOptionData(source);
    }

    @Override
    public FoundationOptionData[] newArray(int size) {
        // The returned array holds size null slots, which is what Parcelable.Creator expects from
        // newArray.
        return new FoundationOptionData[size];
    }
}
