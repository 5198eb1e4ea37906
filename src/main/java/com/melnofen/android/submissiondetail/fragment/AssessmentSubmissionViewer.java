/*
 * Defines the contract between the submission presenter and its screen: launch and saved-state
 * keys, the mode values the presenter compares against, and the view operations it calls.
 */
package com.melnofen.android.submissiondetail.fragment;

import android.Manifest;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.submissiondetail.base.AssessmentBaseViewer;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

public interface AssessmentSubmissionViewer extends AssessmentBaseViewer {

    String[] PERMISSION_LAUNCH = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    String KEY_PARAMETER_COURSEWORK_ID = "course_work_id";
    String KEY_PARAMETER_COURSE_ID = "course_id";
    String KEY_PARAMETER_SUBMISSION_ID = "submission_id";
    String KEY_PARAMETER_COLUMN_ID = "column_id";
    String KEY_PARAMETER_OUTLINE_TYPE = "outline_type";

    String SAVE_INSTANCE_SUBMISSION = "SAVE_INSTANCE_SUBMISSION";

    String OPTIONAL_PARAMETER_SINGLE_ATTEMPT = "single_attempt";
    String OPTIONAL_PARAMETER_AUTO_SUBMIT = "auto_submit";
    String OPTIONAL_PARAMETER_REQUIRE_PASSWORD = "require_password";
    String OPTIONAL_PARAMETER_FORCE_COMPLETE = "force_complete";
    String OPTIONAL_PARAMETER_RESPONSIVE_URL = "responsive_url";
    String OPTIONAL_PARAMETER_SKIP_FORCE_COMPLETE = "skip_force_complete";
    String OPTIONAL_PARAMETER_DETAIL_NAME = "coursework_name";

    String OPTIONAL_PARAMETER_SUBMISSION_NUMBER = "submission_number";

    String OPTIONAL_PARAMETER_MODE = "mode";

    /**
     * The presenter treats only this value and the review value specially; any other mode,
     * including edit or none, counts as edit.
     */
    String OPTIONAL_PARAMETER_MODE_PREVIEW = "preview";

    String OPTIONAL_PARAMETER_MODE_EDIT = "edit";

    String OPTIONAL_PARAMETER_MODE_VIEW = "review";

    String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";

    String OPTIONAL_PARAMETER_IS_SETTINGS_SUPPORTED = "is_settings_supported";

    void loadResponsive(boolean visible, String rawUrl);
    void refreshSubmission(Submission submission);
    /**
     * The presenter passes true only when the submission has at least one question section.
     */
    void showBottomEditableBar(boolean allowAttachment);
    void showBottomPreviewBar();

    // Note:
    // completeCount: the question is completed. (has content or answer on the question)
    // totalCount : total question count in the template.
    void setCompleteCount(int completeCount, int totalCount);

    void updateHeaderTitle();
    void hideBottomEditableBar();

    void setTimerHeaderVisibility(boolean visible);

    /**
     * The presenter sets isAlmostExpired when under 60 s remain or time has run out.
     */
    void updateTimerHeaderState(boolean highlight, boolean isAlmostExpired, boolean isAutoSubmit, boolean isOffline);
    /**
     * The presenter passes true for elapsed or overrun time and false for the countdown.
     */
    void updateTimerHeaderContent(long timeInSeconds, boolean displayColonSeparator);

    void showSubmittingView();
    /**
     * The presenter passes 61440 after a submit and 61441 after a save, with its timeout flag as
     * the second argument.
     */
    void hideSubmittingView(int code, boolean isSucceed);

    /**
     * When true, the save-draft action (alert type 4) does nothing.
     */
    boolean isAttachmentMissing();

    void cancel(boolean finished);

    boolean handleSpecialException(CommonException e);

    /**
     * The presenter calls this on io threads for auto-save and uploads, so it must work off the
     * main thread.
     */
    Submission getUserSubmission();

    /**
     * The presenter auto-saves and updates the timer header only while the screen is resumed.
     */
    boolean isResumed();

    void showAddingFileIndicator();
    void hideAddingFileIndicator(boolean succeed);
}
