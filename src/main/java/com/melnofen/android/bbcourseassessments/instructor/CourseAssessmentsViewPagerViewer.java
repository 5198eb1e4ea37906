package com.melnofen.android.bbcourseassessments.instructor;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;

/**
 * The course assessments screen: shows the loaded assessments in the course's colour, loading,
 * and errors.
 */
public interface CourseAssessmentsViewPagerViewer extends Viewer {

    void updateCourseAssessment(CourseAssessmentsData data);

    void showCourseColorBar(int color);

    void hideCourseColorBar();

    void showLoading();

    void loadingFinished();

    void showError(CharSequence errorReason);

    boolean isOfflineModeError(Throwable throwable);

    void showOfflineMsg(OfflineMsgViewer.RetryAction action);
}
