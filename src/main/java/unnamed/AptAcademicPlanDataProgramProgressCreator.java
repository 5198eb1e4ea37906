/*
 * Parcelable.Creator through which Android rebuilds AptAcademicPlanDataProgramProgress objects
 * from a parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataProgramProgress;

/**
 * Rebuilds a AptAcademicPlanDataProgramProgress from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataProgramProgressCreator implements Parcelable.Creator<AptAcademicPlanDataProgramProgress> {

    @Override
    public AptAcademicPlanDataProgramProgress createFromParcel(Parcel source) {
        return new AptAcademicPlanDataProgramProgress(source);
    }

    @Override
    public AptAcademicPlanDataProgramProgress[] newArray(int size) {
        // The array has the requested length, and each of its slots is null, as Java object arrays
        // start.
        return new AptAcademicPlanDataProgramProgress[size];
    }
}
