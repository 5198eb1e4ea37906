/*
 * Android uses this creator to read DetailSectionDataPreCo instances, singly or as arrays, back
 * from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataPreCo;

/**
 * Rebuilds a DetailSectionDataPreCo from a parcel through its Parcel constructor.
 */
public final class DetailSectionDataPreCoCreator implements Parcelable.Creator<DetailSectionDataPreCo> {

    @Override
    public DetailSectionDataPreCo createFromParcel(Parcel source) {
        // Reading must follow the order in which the object's fields were written to the parcel.
        return new DetailSectionDataPreCo(source);
    }

    @Override
    public DetailSectionDataPreCo[] newArray(int size) {
        // Returns a null-filled array of the given size, as the Creator contract expects.
        return new DetailSectionDataPreCo[size];
    }
}
