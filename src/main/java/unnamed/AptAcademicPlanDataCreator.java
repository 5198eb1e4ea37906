/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptAcademicPlanData
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;

/**
 * Rebuilds a AptAcademicPlanData from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataCreator implements Parcelable.Creator<AptAcademicPlanData> {

    @Override
    public AptAcademicPlanData createFromParcel(Parcel source) {
        return new AptAcademicPlanData(source);
    }

    @Override
    public AptAcademicPlanData[] newArray(int size) {
        // Each slot of the new array starts null, as Java object arrays do.
        return new AptAcademicPlanData[size];
    }
}
