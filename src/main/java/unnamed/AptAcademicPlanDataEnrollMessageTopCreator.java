/*
 * Parcelable.Creator through which Android rebuilds AptAcademicPlanDataEnrollMessageTop objects
 * from a parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataEnrollMessageTop;

/**
 * Rebuilds a AptAcademicPlanDataEnrollMessageTop from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataEnrollMessageTopCreator implements Parcelable.Creator<AptAcademicPlanDataEnrollMessageTop> {

    @Override
    public AptAcademicPlanDataEnrollMessageTop createFromParcel(Parcel source) {
        return new AptAcademicPlanDataEnrollMessageTop(source);
    }

    @Override
    public AptAcademicPlanDataEnrollMessageTop[] newArray(int size) {
        // The array has the requested length, and each of its slots is null, as Java object arrays
        // start.
        return new AptAcademicPlanDataEnrollMessageTop[size];
    }
}
