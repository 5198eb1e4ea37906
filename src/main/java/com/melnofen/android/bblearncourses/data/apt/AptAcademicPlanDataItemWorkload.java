/*
 * Plan row of type WORKLOAD that holds an AptWorkloadData and an enabled flag starting at true.
 * Its parcel form is the base header followed by the workload data as a nested Parcelable.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import unnamed.AptAcademicPlanDataItemWorkloadCreator;

public class AptAcademicPlanDataItemWorkload extends AptAcademicPlanDataBase {

    private AptWorkloadData workloadData;

    private boolean enabled = true;

    public AptAcademicPlanDataItemWorkload() {
        super(AptAcademicPlanDataType.WORKLOAD);
    }

    public AptWorkloadData getWorkloadData() {
        return workloadData;
    }

    public void setWorkloadData(AptWorkloadData data) {
        workloadData = data;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setIsEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataItemWorkload> CREATOR = new AptAcademicPlanDataItemWorkloadCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(workloadData, 0);
    }

    public AptAcademicPlanDataItemWorkload(Parcel parcelIn) {
        super(parcelIn);
        // Passes AptWorkloadData's class loader so the nested object can be rebuilt.
        workloadData = parcelIn.readParcelable(AptWorkloadData.class.getClassLoader());
    }
}
