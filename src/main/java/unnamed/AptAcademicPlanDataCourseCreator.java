/*
 * Parcelable.Creator that Android calls to rebuild AptAcademicPlanDataCourse objects from a parcel
 * and to allocate arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCourse;

/**
 * Rebuilds a AptAcademicPlanDataCourse from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataCourseCreator implements Parcelable.Creator<AptAcademicPlanDataCourse> {

    @Override
    public AptAcademicPlanDataCourse createFromParcel(Parcel source) {
        return new AptAcademicPlanDataCourse(source);
    }

    @Override
    public AptAcademicPlanDataCourse[] newArray(int size) {
        // Each slot of the returned array starts null, as Java object arrays do.
        return new AptAcademicPlanDataCourse[size];
    }
}
