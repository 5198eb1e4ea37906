/*
 * Parcelable.Creator through which Android rebuilds AptAcademicPlanDataItemWorkload objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataItemWorkload;

/**
 * Rebuilds a AptAcademicPlanDataItemWorkload from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataItemWorkloadCreator implements Parcelable.Creator<AptAcademicPlanDataItemWorkload> {

    @Override
    public AptAcademicPlanDataItemWorkload createFromParcel(Parcel source) {
        return new AptAcademicPlanDataItemWorkload(source);
    }

    @Override
    public AptAcademicPlanDataItemWorkload[] newArray(int size) {
        // The array has the requested length, and each of its slots is null, as Java object arrays
        // start.
        return new AptAcademicPlanDataItemWorkload[size];
    }
}
