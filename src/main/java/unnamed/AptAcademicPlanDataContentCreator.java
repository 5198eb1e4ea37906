/*
 * Parcelable.Creator that Android uses to turn parcelled data back into AptAcademicPlanDataContent
 * objects and to make arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;

/**
 * Rebuilds a AptAcademicPlanDataContent from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataContentCreator implements Parcelable.Creator<AptAcademicPlanDataContent> {

    @Override
    public AptAcademicPlanDataContent createFromParcel(Parcel source) {
        return new AptAcademicPlanDataContent(source);
    }

    @Override
    public AptAcademicPlanDataContent[] newArray(int size) {
        // Each slot of the returned array starts null, as Java object arrays do.
        return new AptAcademicPlanDataContent[size];
    }
}
