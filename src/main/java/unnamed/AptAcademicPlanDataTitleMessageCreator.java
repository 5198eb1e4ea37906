/*
 * Parcelable.Creator through which Android rebuilds AptAcademicPlanDataTitleMessage objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataTitleMessage;

/**
 * Rebuilds a AptAcademicPlanDataTitleMessage from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataTitleMessageCreator implements Parcelable.Creator<AptAcademicPlanDataTitleMessage> {

    @Override
    public AptAcademicPlanDataTitleMessage createFromParcel(Parcel source) {
        return new AptAcademicPlanDataTitleMessage(source);
    }

    @Override
    public AptAcademicPlanDataTitleMessage[] newArray(int size) {
        // The array has the requested length, and every slot is null, as Java object arrays start.
        return new AptAcademicPlanDataTitleMessage[size];
    }
}
