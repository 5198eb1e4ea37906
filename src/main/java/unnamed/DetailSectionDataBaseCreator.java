/*
 * Android calls this creator when it reads a DetailSectionDataBase, or an array of them, back out
 * of a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataBase;

/**
 * Rebuilds a DetailSectionDataBase from a parcel through its Parcel constructor.
 */
public final class DetailSectionDataBaseCreator implements Parcelable.Creator<DetailSectionDataBase> {

    @Override
    public DetailSectionDataBase createFromParcel(Parcel source) {
        // The constructor has to read values in the order the object wrote them to the parcel.
        return new DetailSectionDataBase(source);
    }

    @Override
    public DetailSectionDataBase[] newArray(int size) {
        // The new array holds only nulls, of the requested length.
        return new DetailSectionDataBase[size];
    }
}
