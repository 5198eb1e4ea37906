package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

/**
 * Rebuilds a AptCourseData from a parcel through its Parcel constructor.
 */
public final class AptCourseDataCreator implements Parcelable.Creator<AptCourseData> {

    @Override
    public AptCourseData createFromParcel(Parcel source) {
        return new AptCourseData(source);
    }

    @Override
    public AptCourseData[] newArray(int size) {
        return new AptCourseData[size];
    }
}
