/*
 * Recreates SchoolSwipeData by its Parcel constructor, which must read the fields in the order
 * they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.personalinfo.data.SchoolSwipeData;

/**
 * Parcelable creator of SchoolSwipeData: rebuilds it through its Parcel constructor.
 */
public class SchoolSwipeDataCreator implements Parcelable.Creator<SchoolSwipeData> {
    @Override
    public SchoolSwipeData createFromParcel(Parcel source) {
        return new SchoolSwipeData(source);
    }

    @Override
    public SchoolSwipeData[] newArray(int size) {
        // The array holds size nulls for the Parcel code to fill.
        return new SchoolSwipeData[size];
    }
}
