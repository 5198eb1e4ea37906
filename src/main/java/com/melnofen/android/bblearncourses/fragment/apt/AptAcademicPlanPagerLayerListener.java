/*
 * Callback contract through which plan list pages hand course, content and workload-row clicks to
 * the layer that hosts the pager.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCourse;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanWorkloadView;

public interface AptAcademicPlanPagerLayerListener {
    void onPlanDataCourseClick(AptAcademicPlanDataCourse course);
    void onPlanDataContentClick(AptAcademicPlanDataContent content);
    void onPlanDataItemWorkloadClick(AptAcademicPlanWorkloadView view);
}
