package com.melnofen.android.assessmentdetail.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;

import com.melnofen.android.assessmentdetail.base.AssessmentBaseViewer;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.List;

/**
 * AssessmentDetail fragment view interface, base view functions are defined in {@link AssessmentBaseViewer}
 */
public interface AssessmentDetailViewer extends AssessmentBaseViewer, OfflineMsgViewer {
    /**
     * Bundle keys for the viewer's parameters. The string values are what callers pass, so
     * changing a value breaks callers that still use the old one.
     */
    String OPTIONAL_PARAMETER_ONLY_VIEW_DETAIL = "only_view_detail";
    String KEY_PARAMETER_CONTENT_ID            = "content_id";
    String KEY_PARAMETER_COURSE_ID             = "course_id";
    String KEY_PARAMETER_COURSEWORK_ID         = "coursework_id";
    /**
     * The constant is named DETAIL_NAME, but its value is "coursework_name".
     */
    String OPTIONAL_PARAMETER_DETAIL_NAME      = "coursework_name";
    /**
     * Unlike the other keys, this value is the constant's own name in upper case rather than a
     * lower-case parameter name.
     */
    String SAVE_INSTANCE_DETAIL                = "SAVE_INSTANCE_DETAIL";
    String OPTIONAL_PARAMETER_IS_UPLOADING     = "is_uploading";
    String OPTIONAL_PARAMETER_OPEN_ATTEMPTS    = "open_attempts";
    String OPTIONAL_PARAMETER_IS_ORGANIZATION  = "is_organization";
    String KEY_PARAMETER_COLUMN_ID             = "column_id";
    /**
     * The key for the course role membership, kept with the other parameter keys.
     */
    String KEY_COURSE_ROLE_MEMBERSHIP          = "course_role_membership";

    /**
     * show dynamic sections (a title+desc, a title has several desc, dynamic list) for the detail part of coursework
     *
     * @param details      detailList
     * @param contentItems contentItems
     */
    void showDetailSections(List<DetailItem> details, List<ConfigureContentSettings> contentItems);

    /**
     * show grade when grading completed
     *
     * @param model assessment model, will retrieve grade from it
     */
    void showDetailGrade(AssessmentDetail model);

    /**
     * just show the data of description, from web content
     *
     * @param htmlData html data
     */
    void showDescription(String htmlData, boolean force);

    /**
     * Update the header title, the name for an attempt string
     *
     * @param attemptName attempt name will be set to title
     */
    void updateHeaderTitle(CharSequence attemptName);

    /**
     * Start the webview to take the assessment
     *
     * @param passwordCheckData result of the password check
     */
    void startAssessmentResponsive(CheckPasswordData passwordCheckData, boolean justUploadedFile);

    /**
     * Show an upload failed alert
     *
     * @param alertMegs    specify upload failed reason, alert info
     */
    void showUploadError(@NonNull CharSequence alertMegs);

    /**
     * show the bottom button
     */
    void showBottomButton(AssessmentOperationMode mode, int takenTimes, boolean allowAccess);

    /**
     * hide the bottom button
     */
    void hideBottomButton();

    /**
     * enable or disable the bottom button
     *
     * @param enable true for enable the button, false for disable
     */
    void setBottomButtonEnabled(boolean enable);

    /**
     * show the content settings options
     */
    void showSettingsOption(boolean show);

    /**
     * show the proctoring assessment
     */
    void showProctoringAssessment();

    /**
     * show the course is complete message
     */
    void showCourseCompleteMessage();

    /**
     * show the prohibit assessment
     */
    void showProhibitAssessment();

    /**
     * got to attempt page.
     */
    void openAttemptsPage();

    /**
     * show the item not available dialog
     */
    void showItemNotAvailableDialog();

    /**
     * post the telemetry log
     * @param isFGProctoringEvaluationSuccess whether the proctoring evaluation succeeded
     */
    void postTelemetryLog(Boolean isFGProctoringEvaluationSuccess);

    /**
     * show the banner icon
     */
    void showBannerIcon(boolean show);

	/**
	 * Shown by AttemptClickListener instead of opening an attempt when the SCORM item is an
	 * unsupported SCO. Both ids come from the presenter's init parameter.
	 */
	void showUnsupportedDialog(@NonNull String courseId, @NonNull String courseworkId);

	/**
	 * Closes the viewer.
	 */
	void finish();

	/**
	 * Show the access code error msg
	 * @param msg error message
	 */
	void showAccessCodeError(@NonNull String msg);

    /**
     * Show attachments
     *
     * @param attachmentList List of attachment
     */
    void showAttachmentViews(List<Attachment> attachmentList);

	/**
	 * Get the quantity string
	 */
    String getQuantityString(@PluralsRes int resId, long quantity);
}
