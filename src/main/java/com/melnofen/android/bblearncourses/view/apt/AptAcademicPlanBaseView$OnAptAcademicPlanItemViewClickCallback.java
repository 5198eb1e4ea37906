package com.melnofen.android.bblearncourses.view.apt;

import android.view.View;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;

/**
 * Callback used for the click action of item view
 */
public interface AptAcademicPlanBaseView$OnAptAcademicPlanItemViewClickCallback {
    /**
     * data is null if the view is clicked before any data was set.
     */
    public void onItemClicked(AptAcademicPlanDataBase data, View v);
}
