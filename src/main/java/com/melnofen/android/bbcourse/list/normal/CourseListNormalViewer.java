/*
 * Operations the normal course list presenter and adapter call on their view: course navigation,
 * empty and no-result states, title and footer updates, the first-run dialog event and the
 * review-prompt flow.
 */
package com.melnofen.android.bbcourse.list.normal;

import com.melnofen.android.bbcourse.list.CourseListBaseViewer;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;

public interface CourseListNormalViewer extends CourseListBaseViewer
{
    void doStartCourseContent(String courseId, String courseContentId);

    void doSwitchToEdit(Term term);

    void showNoItem();

    void updateControlFooterVisibility(boolean displayHiddenCourse);

    void showEmpty();

    void updateTitle(String title);

    void sendFtueDialogEvent(boolean visible);

    void showImproveExperienceDialog(boolean startCourseContentPage, ReviewPromptType reviewPromptType);

    /**
     * The boolean result of this method and of goFeedbackComponent decides whether the presenter
     * resets the review prompt and sends its completion event.
     */
    boolean goAppMarket();

    boolean goFeedbackComponent();

    void resetReviewPromptState();

    void sentReviewPromptCompleteEvent();

    void updatePromptViewVisibility(ReviewPromptType promptType);
}
