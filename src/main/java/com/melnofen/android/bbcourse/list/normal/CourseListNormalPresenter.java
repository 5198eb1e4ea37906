package com.melnofen.android.bbcourse.list.normal;

import com.melnofen.android.bbcourse.list.CourseListBasePresenter;

/**
 * Presenter of a term's course list page.
 */
public interface CourseListNormalPresenter extends CourseListBasePresenter
{
    void onPromptButtonClicked(boolean startCourseContentPage);

    void onImproveExperienceButtonClicked(boolean isLike, boolean startCourseContentPage);

    /** ftueArr is the anchor view's location in the window; a visible anchor has y above 0. */
    void checkToShowFtueState(int[] ftueArr);

    void startCourseContent(String courseId);

    void switchToEdit();
}
