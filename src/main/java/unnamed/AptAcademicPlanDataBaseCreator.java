/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptAcademicPlanDataBase
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;

/**
 * Rebuilds a AptAcademicPlanDataBase from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataBaseCreator implements Parcelable.Creator<AptAcademicPlanDataBase> {

    @Override
    public AptAcademicPlanDataBase createFromParcel(Parcel source) {
        return new AptAcademicPlanDataBase(source);
    }

    @Override
    public AptAcademicPlanDataBase[] newArray(int size) {
        // Every slot of the new array starts null, as with any Java object array.
        return new AptAcademicPlanDataBase[size];
    }
}
