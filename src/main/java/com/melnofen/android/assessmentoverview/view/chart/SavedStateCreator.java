/*
 * Parcelable creator that rebuilds BbAssessmentChartView.SavedState objects from a Parcel and
 * allocates arrays of them for unparceling.
 */
package com.melnofen.android.assessmentoverview.view.chart;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    public SavedStateCreator() {
    }

    @Override
    public final BbAssessmentChartView.SavedState createFromParcel(Parcel in) {
        return new BbAssessmentChartView.SavedState(in);
    }

    @Override
    public final BbAssessmentChartView.SavedState[] newArray(int size) {
        return new BbAssessmentChartView.SavedState[size];
    }
}
