/*
 * Parcelable.Creator through which Android rebuilds AptAcademicPlanDataPlanMessage objects from a
 * parcel and allocates arrays of that type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataPlanMessage;

/**
 * Rebuilds a AptAcademicPlanDataPlanMessage from a parcel through its Parcel constructor.
 */
public final class AptAcademicPlanDataPlanMessageCreator implements Parcelable.Creator<AptAcademicPlanDataPlanMessage> {

    @Override
    public AptAcademicPlanDataPlanMessage createFromParcel(Parcel source) {
        return new AptAcademicPlanDataPlanMessage(source);
    }

    @Override
    public AptAcademicPlanDataPlanMessage[] newArray(int size) {
        // The array has the requested length, and every slot is null, as Java object arrays start.
        return new AptAcademicPlanDataPlanMessage[size];
    }
}
