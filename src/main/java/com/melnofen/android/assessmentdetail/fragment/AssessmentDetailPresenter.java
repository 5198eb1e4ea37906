/*
 * Presents the detail screen of one assessment. It loads the detail from cached JSON or from the
 * data provider off the main thread, normalizes it and pushes its parts to the viewer. It then
 * keeps the bottom button, due-date banner, countdown timer and attempts page in step with an
 * operation mode. That mode changes as saves and submissions are uploaded and finished. init must
 * run first, because nearly every method reads mAssessmentInitParameter. Most methods also read
 * mAssessmentDetail, which is set by fetchData or onAssessmentDetailLoaded.
 */
package com.melnofen.android.assessmentdetail.fragment;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.AssessmentDetailDataProvider;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.base.AssessmentUploadListener;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.SubmissionException;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDueType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailGsonBuilderHelper;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AccessCodeSubscriber;
import unnamed.LoadDetailSubscriber;
import unnamed.MultiModeSubscriber2;

public class AssessmentDetailPresenter extends BbPresenter<AssessmentDetailViewer, AssessmentDetailDataProvider> implements AssessmentUploadListener {
    /**
     * Set after the attempts page has been opened once, so later reloads do not open it again;
     * init clears it.
     */
    public boolean attemptsPageOpened = false;
    /**
     * Set by onAssessmentUploading; onUploadFinished reads it to decide whether an "already
     * submitted" failure counts as success.
     */
    public boolean isAlreadySubmittedIgnored = false;
    protected boolean mAllowSubmission;
    /**
     * Seconds left until the due date, computed in setTimer; it seeds the countdown and the minute
     * count in the start timer alert.
     */
    protected long mTimerClickTime;
    @VisibleForTesting
    protected AssessmentDetail mAssessmentDetail;
    @VisibleForTesting
    protected AssessmentInitParameter mAssessmentInitParameter;
    @VisibleForTesting
    protected AssessmentOperationMode mOperationMode;
    private SubmissionCountdownTimer mSubmissionCountdownTimer;

    public AssessmentDetailPresenter(AssessmentDetailViewer viewer, AssessmentDetailDataProvider assessmentDetailDataProvider) {
        super(viewer, assessmentDetailDataProvider);
    }

    @VisibleForTesting
    public void registerToUploadService(boolean isOrganization) {
        // There is nothing to upload in preview or when no attempts are left, so the presenter
        // does not listen in those modes.
        if (!isPreview() && this.mOperationMode != AssessmentOperationMode.NO_ATTEMPT_LEFT) {
            getDataProvider().registerToUploadService(this, isOrganization);
        }
    }

    @VisibleForTesting
    public void onAssessmentDetailLoaded(AssessmentDetail assessmentDetail) {
        if (assessmentDetail != null) {
            // Normalization runs before the detail is stored or read, so every viewer call below
            // sees the normalized items and attempts.
            AssessmentDetailGsonBuilderHelper.normalizeDetailItems(assessmentDetail);
            AssessmentDetailGsonBuilderHelper.normalizeAttempts(assessmentDetail);
            this.mAssessmentDetail = assessmentDetail;
            // The banner is hidden first, so a reload that no longer meets the rule below clears
            // an icon shown earlier.
            this.mViewer.showBannerIcon(false);

            // The banner needs the due type to be the time-limit-changed type and no due-date or
            // time-limit accommodation. It also needs either an enforced due date, or prohibited
            // new attempts outside CONTINUE with no soft time limit (Long.MAX_VALUE), and a mode
            // other than NO_ATTEMPT_LEFT. mOperationMode still holds the previous mode here, since
            // it is replaced only near the end of this method.
            if (((this.mAssessmentDetail.IsDueDateEnforced() || (this.mAssessmentDetail.IsProhibitNewAttempts()
                    && this.mOperationMode != AssessmentOperationMode.CONTINUE && this.mAssessmentDetail.getSoftTimeLimit() == Long.MAX_VALUE))) &&
                    this.mAssessmentDetail.getAssessmentDueType() == AssessmentDueType.PROHIBITTED_TIME_LIMIT_CHANGED
                    && this.mAssessmentDetail.getAssessmentDueType() != AssessmentDueType.PROHIBITTED_OVER_DUE &&
                    !this.mAssessmentDetail.enableDueDateAccommodation() && !this.mAssessmentDetail.isEnableTimeLimitAccommodation()
                    && this.mOperationMode != AssessmentOperationMode.NO_ATTEMPT_LEFT) {
                this.mViewer.showBannerIcon(true);
            }

            // Runs before the title is read on the next line, so any title it supplies is the one
            // put in the header.
            this.mAssessmentInitParameter.copyOptional(this.mAssessmentDetail.getAssessmentInitParameter());
            this.mViewer.updateHeaderTitle(this.mAssessmentInitParameter.getDetailTitle());
            if (!isPreview()) {
                this.mViewer.showDetailGrade(this.mAssessmentDetail);
            }
            // A timer starts in two cases: a student in an Ultra course whose due type is
            // time-limit-changed, or a no-time-limit due type with an enforced due date or
            // prohibited new attempts outside CONTINUE. In both cases the mode must not be
            // NO_ATTEMPT_LEFT.
            if ((CommonUtil.isStudent() && CommonUtil.isUltra(this.mAssessmentInitParameter.getCourseId()) &&
                    this.mAssessmentDetail.getAssessmentDueType() == AssessmentDueType.PROHIBITTED_TIME_LIMIT_CHANGED)
                    || (this.mAssessmentDetail.getAssessmentDueType() == AssessmentDueType.PROHIBITTED_NO_TIME_LIMIT && (this.mAssessmentDetail.IsDueDateEnforced()
                    || (this.mAssessmentDetail.IsProhibitNewAttempts() && this.mOperationMode != AssessmentOperationMode.CONTINUE))
                    && this.mOperationMode != AssessmentOperationMode.NO_ATTEMPT_LEFT)) {
                setTimer();
            }
            this.mAssessmentInitParameter.setShowSettingsOption(this.mAssessmentDetail.isShowSettingsOption());
            this.mViewer.showSettingsOption(this.mAssessmentDetail.isShowSettingsOption());
            this.mViewer.showDetailSections(this.mAssessmentDetail.getItems(), this.mAssessmentDetail.getContentSettingsConfig());
            this.mViewer.showAttachmentViews(this.mAssessmentDetail.getAttachments());

            AssessmentDetailViewer assessmentDetailViewer = this.mViewer;
            String assessmentDesc = assessmentDetail.getAssessmentDesc();
            List<ConfigureContentSettings> contentSettingsConfig = this.mAssessmentDetail.getContentSettingsConfig();

            // Non-students see the description setting when any settings group offers it
            boolean displayDescription = false;
            if (!CommonUtil.isStudent() && contentSettingsConfig != null) {
                for (ConfigureContentSettings setting : contentSettingsConfig) {
                    if (setting.isGroupOptionAvailable(ConfigureContentSettings.SettingsGroupOptions.CONTENT_SETTINGS_DESCRIPTION)) {
                        displayDescription = true;
                        break;
                    }
                }
            }
            assessmentDetailViewer.showDescription(assessmentDesc, displayDescription);

            // The mode from the fresh detail is adopted only after the banner, grade and timer
            // decisions, which used the mode held before this load.
            this.mOperationMode = assessmentDetail.getOperationMode();
            this.mViewer.showProctoringAssessment();
        }
    }

    public void onAssessmentUploading(AssessmentOperationMode assessmentOperationMode, boolean ignoreAlreadySubmitted) {
        if (!isPreview()) {
            // Both values are stored before registering, so onUploadFinished later sees the mode
            // and ignore flag of this upload.
            this.isAlreadySubmittedIgnored = ignoreAlreadySubmitted;
            this.mOperationMode = assessmentOperationMode;
            updateBottomButton();
            registerToUploadService(true);
        }
    }

    @Override
    public void onUploadFinished(String courseWorkId, BaseException baseException, AssessmentOperationMode assessmentOperationMode) {
        BaseException uploadError;
        // Callbacks for other coursework are ignored, which matters if the service reports uploads
        // for several assessments.
        if (StringUtil.equals(courseWorkId, this.mAssessmentInitParameter.getCourseworkId())) {
            // The mode is captured before it may be replaced by a retry mode below, so logging and
            // error text match the upload that finished.
            boolean isSubmitting = this.mOperationMode == AssessmentOperationMode.SUBMITTING;
            performanceLog(isSubmitting);
            // An "already submitted" error is treated as success when it was requested to be ignored
            if (isSubmitting && this.isAlreadySubmittedIgnored && (baseException instanceof SubmissionException) && ((SubmissionException) baseException).getErrorCode() == SubmissionException.AssessmentErrorCode.AlreadySubmitted) {
                uploadError = null;
            } else {
                uploadError = baseException;
            }
            if (uploadError != null) {
                // A failed submit becomes RETRY_SUBMIT and a failed save becomes RETRY_SAVE, so
                // the bottom button offers the matching retry.
                this.mOperationMode = isSubmitting ? AssessmentOperationMode.RETRY_SUBMIT : AssessmentOperationMode.RETRY_SAVE;
                // UI work is skipped when the viewer is not added, though the retry mode is still
                // kept for when the button is next updated.
                if (this.mViewer.isAdded()) {
                    this.mViewer.showUploadError(AssessmentUtil.getErrorTextForUpload(uploadError, isSubmitting));
                    this.mViewer.postTelemetryLog(Boolean.valueOf(false));
                    // Submission errors other than forbidden reload the detail from the server. A
                    // forbidden error or any other exception type only refreshes the bottom button
                    // from the current detail.
                    if ((baseException instanceof SubmissionException) && ((SubmissionException) uploadError).getErrorCode() != SubmissionException.AssessmentErrorCode.ResponseCodeForbidden) {
                        loadDetail(true);
                    } else {
                        updateBottomButton();
                    }
                }
            } else {
                // On success the detail is reloaded with fromUpload set, so the screen reflects
                // the saved or submitted state.
                loadDetail(true, true);
                this.mViewer.postTelemetryLog(Boolean.valueOf(true));
            }
        }
    }

    @VisibleForTesting
    public void unregisterToUploadService() {
        getDataProvider().unregisterToUploadService(this);
    }

    /**
     * Takes the presenter explicitly. Opening the attempts page also refreshes the bottom button,
     * and this happens before the loading view is hidden with the load result.
     */
    public static void onDetailLoadFinished(AssessmentDetailPresenter assessmentDetailPresenter, boolean isSuccessful, CommonException commonException) {
        assessmentDetailPresenter.openAttemptsPageIfNeeded();
        assessmentDetailPresenter.mViewer.hideLoadingView(isSuccessful, commonException);
    }

    public String getSubmissionUrlResponsive(Attempt attempt, Boolean isSingleAttempt) {
        return getSubmissionUrlResponsive(attempt, isSingleAttempt, null);
    }

    /**
     * isSingleAttempt is unboxed below, so it must not be null. The unsupported check runs only
     * when the detail has a file view URL. That check uses the attempt's view URL when present,
     * else the detail's, and an unsupported result shows the dialog and returns "".
     */
    public String getSubmissionUrlResponsive(Attempt attempt, Boolean isSingleAttempt, String attemptRwdUrl) {
        String detailTitle = AssessmentUtil.getString(this.mAssessmentInitParameter.getDetailTitle());
        String attemptViewUrl = (attempt == null || StringUtil.isEmpty(attempt.getViewUrl())) ? this.mAssessmentDetail.getViewUrl() : attempt.getViewUrl();
        if (!StringUtil.isEmpty(this.mAssessmentDetail.getViewUrl()) &&
                AssessmentUtil.isUnsupported(AssessmentUtil.getFileViewComponent(detailTitle, attemptViewUrl, this.mAssessmentInitParameter.isOrganization()),
                        this.mAssessmentDetail.getUnSupportReason(), true)) {
            this.mViewer.showUnsupportedDialog(this.mAssessmentInitParameter.getCourseId(), this.mAssessmentInitParameter.getCourseworkId());
            return "";
        }
        boolean attemptRwdUrlNullOrEmpty = StringUtil.isEmpty(attemptRwdUrl);

        // The single-attempt flag is false only when the caller said multiple attempts and gave no
        // responsive URL. For example, (false, null) stores "false", while (false, "x") stores
        // "true".
        if (!isSingleAttempt && attemptRwdUrlNullOrEmpty) {
            this.mAssessmentInitParameter.setSingleAttempt(String.valueOf(false));
        } else {
            this.mAssessmentInitParameter.setSingleAttempt(String.valueOf(true));
        }

        if (!attemptRwdUrlNullOrEmpty) {
            this.mAssessmentInitParameter.setAttemptRwdUrl(attemptRwdUrl);
        }

        // Without an attempt the URL comes from the detail's own submission id and operation mode;
        // with one, its attempt number feeds both the parameters and the title.
        if (attempt == null) {
            return AssessmentUtil.getSubmissionUrl(this.mAssessmentDetail, this.mAssessmentInitParameter, this.mAssessmentDetail.getSubmissionId(), this.mAssessmentDetail.getOperationMode());
        }
        return AssessmentUtil.getSubmissionUrl(AssessmentUtil.getSubmissionParams(this.mAssessmentDetail, this.mAssessmentInitParameter, attempt.getAttemptNumber()),
                attempt, AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title,
                        AssessmentUtil.getString(this.mAssessmentInitParameter.getDetailTitle()), Integer.valueOf(attempt.getAttemptNumber())));
    }

    /**
     * getLoadViewer, getPasswordViewer, getTimerViewer and getScormViewer all return the same
     * viewer instance.
     */
    public static Viewer getLoadViewer(AssessmentDetailPresenter assessmentDetailPresenter) {
        return assessmentDetailPresenter.mViewer;
    }

    public static Viewer getPasswordViewer(AssessmentDetailPresenter assessmentDetailPresenter) {
        return assessmentDetailPresenter.mViewer;
    }

    public static Viewer getTimerViewer(AssessmentDetailPresenter assessmentDetailPresenter) {
        return assessmentDetailPresenter.mViewer;
    }

    public static Viewer getScormViewer(AssessmentDetailPresenter assessmentDetailPresenter) {
        return assessmentDetailPresenter.mViewer;
    }

    public void loadDetail(boolean refresh) {
        loadDetail(refresh, false);
    }

    public void loadDetail(boolean refresh, boolean fromUpload) {
        // The loader runs on the IO scheduler and its result is delivered on the Android main
        // thread, where the subscriber may touch the viewer.
        subscribe(Observable.create(new DetailLoader(this, refresh)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDetailSubscriber(this, refresh, fromUpload)));
    }

    public void checkPassword(String password, boolean forceCheck) {
        // The loading view is shown at once, before the asynchronous access code check begins.
        getViewer().showLoadingView();
        subscribe(Observable.create(new PasswordCheckSubscriber(this, password, forceCheck)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccessCodeSubscriber(this, forceCheck)));
    }

    public final void openAttemptsPageIfNeeded() {
        int size;
        if (this.mAssessmentDetail != null) {

            updateBottomButton();

            // Only attempts pages with more than one attempt are opened, at most once per init and
            // never in preview. A null attempts list counts as zero attempts.
            if (!isPreview() && !this.attemptsPageOpened && this.mAssessmentInitParameter.isOpenAttempts()) {
                List<Attempt> attempts = this.mAssessmentDetail.getAttempts();
                if (attempts == null) {
                    size = 0;
                } else {
                    size = attempts.size();
                }
                if (size > 1) {
                    this.mViewer.openAttemptsPage();
                    this.attemptsPageOpened = true;
                }
            }
        }
    }

    /**
     * A non-empty JSON that parses to a detail is shown without a network call. An empty string or
     * a failed parse falls through to a non-refresh load.
     */
    public void fetchData(String detailJson) {
        this.mViewer.updateHeaderTitle(this.mAssessmentInitParameter.getDetailTitle());
        if (!StringUtil.isEmpty(detailJson)) {
            this.mAssessmentDetail = AssessmentDetailGsonBuilderHelper.getAssessmentDetail(detailJson);
            if (this.mAssessmentDetail != null) {
                onAssessmentDetailLoaded(this.mAssessmentDetail);
                updateBottomButton();
                return;
            }
        }
        loadDetail(false);
    }

    @VisibleForTesting
    public void performanceLog(boolean isSubmit) {
        AssessmentUtil.performanceLog("submission_detail", isSubmit ? "submit_end" : "save_end");
    }

    /**
     * The first condition reads mAssessmentDetail directly, so the detail must already be loaded.
     * Overdue assessments with an enforced due date, or with prohibited new attempts outside
     * CONTINUE, show the prohibit view instead of the button. Without an accommodation, that
     * applies unless no attempts are left.
     */
    public final void updateBottomButton() {
        if (!this.mAssessmentDetail.enableDueDateAccommodation() && (this.mAssessmentDetail.getAssessmentDueType() == AssessmentDueType.PROHIBITTED_OVER_DUE)
                && (this.mAssessmentDetail.IsDueDateEnforced()
                || (this.mAssessmentDetail.IsProhibitNewAttempts() && this.mOperationMode != AssessmentOperationMode.CONTINUE))
                && this.mOperationMode != AssessmentOperationMode.NO_ATTEMPT_LEFT) {
            this.mViewer.showProhibitAssessment();
        } else if (this.mAssessmentInitParameter == null || this.mAssessmentInitParameter.isOnlyViewDetail()
                || this.mAssessmentDetail == null
                || (this.mAssessmentDetail != null && this.mAssessmentDetail.isClosed() && CommonUtil.isStudentRole(getRoleMembershipType()))) {
            // Inside this branch a closed detail shows the course-complete message, while
            // view-only parameters or an absent detail just hide the button.
            if (this.mAssessmentDetail != null && this.mAssessmentDetail.isClosed()) {
                this.mViewer.showCourseCompleteMessage();
            } else {
                this.mViewer.hideBottomButton();
            }
        } else {
            this.mViewer.showBottomButton(this.mOperationMode, this.mAssessmentDetail.getDisplayAttemptIndex(), this.mAssessmentDetail.hasPassword());
        }
    }

    public AssessmentDetail getAssessmentDetail() {
        return this.mAssessmentDetail;
    }

    public AssessmentInitParameter getAssessmentInitParameter() {
        return this.mAssessmentInitParameter;
    }

    public RoleMembershipType getRoleMembershipType() {
        return this.mAssessmentInitParameter.getRoleManagerType();
    }

    /**
     * Long.MAX_VALUE marks "no soft time limit". Both halves use the same student and due-date
     * rule to pick a minute count from mTimerClickTime. Otherwise a soft limit present yields the
     * extra-time message quantified by the soft limit, and none yields the plain message
     * quantified by the time limit.
     */
    public String getStartTimerAlertMessage() {
        long timeLimit;
        long softTimeLimit = this.mAssessmentDetail.getSoftTimeLimit();

        if (softTimeLimit != Long.MAX_VALUE) {
            if (!this.mAssessmentDetail.enableDueDateAccommodation() && !this.mAssessmentDetail.isEnableTimeLimitAccommodation()
                    && this.mAssessmentDetail.getAssessmentDueType() == AssessmentDueType.PROHIBITTED_TIME_LIMIT_CHANGED
                    && (this.mAssessmentDetail.IsDueDateEnforced() || this.mAssessmentDetail.IsProhibitNewAttempts())
                    && CommonUtil.isStudent()) {
                timeLimit = this.mTimerClickTime;
                // Seconds become whole minutes by integer division, with 1 to 60 seconds shown as
                // 1. For example, 150 s gives 2, 45 s gives 1, and -30 s gives 0.
                if (timeLimit > 60L || timeLimit <= 0) {
                    timeLimit = timeLimit / 60;
                } else {
                    timeLimit = 1;
                }
                return this.mViewer.getQuantityString(R.plurals.bbassessment_detail_start_timer_alert_message, timeLimit);
            }
            return this.mViewer.getQuantityString(R.plurals.bbassessment_detail_start_timer_alert_message_with_extra_time, this.mAssessmentDetail.getSoftTimeLimit());
        }
        if (!this.mAssessmentDetail.enableDueDateAccommodation() && !this.mAssessmentDetail.isEnableTimeLimitAccommodation()
                && this.mAssessmentDetail.getAssessmentDueType() == AssessmentDueType.PROHIBITTED_TIME_LIMIT_CHANGED
                && (this.mAssessmentDetail.IsDueDateEnforced() || this.mAssessmentDetail.IsProhibitNewAttempts())
                && CommonUtil.isStudent()) {
            timeLimit = this.mTimerClickTime;
            if (timeLimit > 60 || timeLimit <= 0) {
                timeLimit = timeLimit / 60;
            } else {
                timeLimit = 1;
            }
            return this.mViewer.getQuantityString(R.plurals.bbassessment_detail_start_timer_alert_message, timeLimit);
        }
        return this.mViewer.getQuantityString(R.plurals.bbassessment_detail_start_timer_alert_message, this.mAssessmentDetail.getTimeLimit());
    }

    public String getSubmissionUrl(Attempt attempt) {
        String detailTitle = AssessmentUtil.getString(this.mAssessmentInitParameter.getDetailTitle());
        if (!StringUtil.isEmpty(this.mAssessmentDetail.getViewUrl())) {
            // In a file view the title gains the attempt number, taken from the attempt or else
            // from the detail's display index, except in preview or when the title is empty.
            if (!isPreview() && !StringUtil.isEmpty(detailTitle)) {
                detailTitle = AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title, detailTitle, attempt == null ? this.mAssessmentDetail.getDisplayAttemptIndex() : attempt.getAttemptNumber());
            }

            String attemptViewUrl = (attempt == null || StringUtil.isEmpty(attempt.getViewUrl())) ? this.mAssessmentDetail.getViewUrl() : attempt.getViewUrl();

            String fileViewUrl = AssessmentUtil.getFileViewComponent(detailTitle, attemptViewUrl, this.mAssessmentInitParameter.isOrganization());
            if (AssessmentUtil.isUnsupported(fileViewUrl, this.mAssessmentDetail.getUnSupportReason())) {
                this.mViewer.showUnsupportedDialog(this.mAssessmentInitParameter.getCourseId(), this.mAssessmentInitParameter.getCourseworkId());
                return "";
            }
            return fileViewUrl;
        }

        if (attempt == null) {
            return AssessmentUtil.getSubmissionUrl(this.mAssessmentDetail, this.mAssessmentInitParameter, this.mAssessmentDetail.getSubmissionId(), this.mAssessmentDetail.getOperationMode());
        }

        // This path passes 0 as the attempt number to the parameters and keeps the attempt itself
        // for the URL and title. Unlike the file-view path, its unsupported check runs on the
        // built URL.
        String url = AssessmentUtil.getSubmissionUrl(AssessmentUtil.getSubmissionParams(this.mAssessmentDetail, this.mAssessmentInitParameter, 0),
                attempt, AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_title, detailTitle, attempt.getAttemptNumber()));
        if (AssessmentUtil.isUnsupported(url, this.mAssessmentDetail.getUnSupportReason())) {
            this.mViewer.showUnsupportedDialog(this.mAssessmentInitParameter.getCourseId(), this.mAssessmentInitParameter.getCourseworkId());
            return "";
        }
        return url;
    }

    public void init(AssessmentInitParameter assessmentInitParameter) {
        this.mAssessmentInitParameter = assessmentInitParameter;
        getDataProvider().setUserMembershipType(assessmentInitParameter.getRoleManagerType());
        // Clearing the flag lets a new init open the attempts page again even on a reused
        // presenter.
        this.attemptsPageOpened = false;
    }

    public boolean isFromFileView() {
        return !StringUtil.isEmpty(this.mAssessmentDetail.getViewUrl());
    }

    public boolean isPreview() {
        return this.mOperationMode == AssessmentOperationMode.PREVIEW;
    }

    public boolean isStartModeWithTimer() {
        // Preview counts as a timed start, as does START.
        return this.mAssessmentDetail.isTimed() && (this.mOperationMode == AssessmentOperationMode.START || this.mOperationMode == AssessmentOperationMode.PREVIEW);
    }

    public void setTimer() {
        // The remaining seconds are recomputed from the due date only when a remaining time
        // exists. Otherwise the previous value is kept, which is 0 before any computation. For
        // example, a due date 90,000 ms ahead gives 90.
        if (this.mAssessmentDetail.GetRemainingTime() != Long.MAX_VALUE) {
            this.mTimerClickTime = (this.mAssessmentDetail.getDueDate() - this.mAssessmentDetail.getCurrentTimeWithTimeZone()) / 1000;
        }
        // Every call replaces the earlier countdown with a new one.
        if (this.mSubmissionCountdownTimer != null) {
            this.mSubmissionCountdownTimer.cancel();
        }
        this.mSubmissionCountdownTimer = new SubmissionCountdownTimer(this, this.mTimerClickTime);
        this.mSubmissionCountdownTimer.start();
    }

    @Override
    public void onProgressUpdate(String courseWorkId, double progress, AssessmentOperationMode operationMode) {
    }

    public void updateScormLearningModuleOpenedState() {
        // The learning module update runs on the IO scheduler and is observed on the main thread,
        // like the other asynchronous calls here.
        subscribe(Observable.create(new LearningModuleOpenedUpdater(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeSubscriber2(0)));
    }
}
