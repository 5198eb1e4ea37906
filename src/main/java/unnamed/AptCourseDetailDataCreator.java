/*
 * Parcelable.Creator for the nested AptCourseDetail.AptCourseDetailData, used to unparcel objects
 * of that type and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;

/**
 * Rebuilds a AptCourseDetailData from a parcel through its Parcel constructor.
 */
public final class AptCourseDetailDataCreator implements Parcelable.Creator<AptCourseDetailData> {

    @Override
    public AptCourseDetailData createFromParcel(Parcel source) {
        return new AptCourseDetailData(source);
    }

    @Override
    public AptCourseDetailData[] newArray(int size) {
        // Every slot of the new array starts null, as Java object arrays do.
        return new AptCourseDetailData[size];
    }
}
