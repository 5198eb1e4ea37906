/*
 * Parcelable.Creator through which Android rebuilds AptAcademicPlanDataCertificate objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCertificate;

/**
 * Rebuilds a AptAcademicPlanDataCertificate from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataCertificateCreator implements Parcelable.Creator<AptAcademicPlanDataCertificate> {

    @Override
    public AptAcademicPlanDataCertificate createFromParcel(Parcel source) {
        return new AptAcademicPlanDataCertificate(source);
    }

    @Override
    public AptAcademicPlanDataCertificate[] newArray(int size) {
        // The array has the requested length, and all of its slots are null, as Java object arrays
        // start.
        return new AptAcademicPlanDataCertificate[size];
    }
}
