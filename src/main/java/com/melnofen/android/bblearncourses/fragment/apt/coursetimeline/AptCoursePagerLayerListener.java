/*
 * Callbacks for reporting course edit, remove, add and disabled-add taps, plus a query on whether
 * a modal layer is in use.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

public interface AptCoursePagerLayerListener {
    void onCourseEditClick(AptCurriculumType curriculumType, boolean isModal, AptCurriculumData curriculumData, String planId, String termId, String programId, String subProgramId);

    void onCourseRemoveClick(AptCourseAnimatedDialog.CourseModalType modalType, String planId, String termId, String courseId);

    void onAddCourseDisabledClick();

    /**
     * The parameters follow AptAddCourseFragment.startFragmentForResult, except that academic plan
     * data is not passed.
     */
    void onCourseAddClick(String planId, String termId, String programId, String subProgramId, String setId, AptAddCourseFragment.AddCourseType addCourseType, String title, String courseId, String scheduleIdx, boolean isModal);

    boolean isModalLayer();
}
