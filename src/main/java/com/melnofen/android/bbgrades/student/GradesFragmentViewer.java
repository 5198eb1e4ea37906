/*
 * Callbacks a grades view implements to receive results: a flat grade list, per-term responses
 * with a timeline flag, an empty state, or course beans for loading individual grades.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbgrades.student.data.CourseBeanModel;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;

import java.util.List;

public interface GradesFragmentViewer extends AbstractViewer
{
    void onGradesLoaded(List<? extends GradeModel> gradeModels);

    void onTermGradesLoaded(List<? extends GradesResponseModel> termGrades, boolean useTimeline);

    void showEmptyPage();

    void loadIndividualGrades(List<CourseBeanModel> courseBeanModels);
}
