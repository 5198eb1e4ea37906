/*
 * Parcelable.Creator that Android uses to turn parcelled data back into AptCourseUpdateResultData
 * objects and to make arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.AptCourseUpdateResultData;

/**
 * Rebuilds a AptCourseUpdateResultData from a parcel through its Parcel constructor.
 */
public final class AptCourseUpdateResultDataCreator implements Parcelable.Creator<AptCourseUpdateResultData> {

    @Override
    public AptCourseUpdateResultData createFromParcel(Parcel source) {
        return new AptCourseUpdateResultData(source);
    }

    @Override
    public AptCourseUpdateResultData[] newArray(int size) {
        // Each slot of the returned array starts null, as Java object arrays do.
        return new AptCourseUpdateResultData[size];
    }
}
