package com.melnofen.android.assessmentfeedback;

import com.melnofen.android.base.mvp.Viewer;

/**
 * The feedback screen: shows the loaded comment, and the result of a save.
 */
public interface AssessmentFeedbackViewer extends Viewer {

    /**
     * Content the editor cannot handle is shown read-only.
     */
    void validateFeedback(boolean hasUnsupportedContent, String feedbackComment);

    void saveFeedback(boolean isSuccess);
}
