/*
 * Runs one assessment attempt screen. It decides from the init parameters whether the submission
 * is previewed, reviewed or edited, loads it off the main thread through the data provider, and
 * pushes it to the viewer. fetchData is the entry point: it uses a stored submission when one
 * parses, and otherwise goes through the force-complete or password dialog before loadSubmission,
 * whose result flows through onSubmissionLoaded into refreshViewerWithSubmission. In edit mode
 * that refresh starts a periodic draft save and the countdown, which AssessmentTimerHelper reports
 * back through onTimeChanged, and running out of time leads to the timer-end dialog and possibly
 * an automatic submit. Dialog buttons come back keyed by integer alert types, and doUpload hands
 * saves and submits to the data provider.
 */
package com.melnofen.android.submissiondetail.fragment;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionQuestionUpdatedListener;
import com.melnofen.android.submissiondetail.base.AssessmentBasePresenter;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionDialogHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionGsonBuilderHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentTimerHelper;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The presenter is its own listener for question edits, dialog buttons, the password dialog's
 * loading indicator and timer ticks. init must run before any method that reads mInitParameter or
 * mDialogHelper.
 */
public class AssessmentSubmissionPresenter extends AssessmentBasePresenter<AssessmentSubmissionViewer, AssessmentSubmissionDetailDataProvider> implements AssessmentSubmissionQuestionUpdatedListener, AssessmentSubmissionDialogHelper.AssessmentsDialogCallbacks, BbKitLoadingIndicator.BbLoadingCallback, AssessmentTimerHelper.TimeChangeListener {

    @VisibleForTesting
    protected InitParameter mInitParameter;

    @VisibleForTesting
    protected Submission mSubmission;

    @VisibleForTesting
    protected AssessmentSubmissionDialogHelper mDialogHelper;

    /**
     * Holds the text typed in the password dialog (alert type 6). loadSubmission sends it to
     * preview, start and continueDraft.
     */
    @VisibleForTesting
    protected String mPassword = "";

    /**
     * Counts the question sections of the submission. refreshViewerWithSubmission sets it, and
     * setCompleteCount uses it as the total.
     */
    @VisibleForTesting
    protected int mTotalCompleteCount = 0;

    /**
     * Millisecond time of the last timer header tap, or of the countdown reaching 15 or 5 minutes.
     * onTimeChanged treats the header as highlighted for 5 s after this time.
     */
    @VisibleForTesting
    protected long mTimerHeaderClickTime = 0l;

    /**
     * setIsContentSettingsUpdated always sets this flag and contentSettingsPending together. The
     * next onSubmissionLoaded clears only the pending flag, and while that flag is set the load
     * skips the timer reset.
     */
    public boolean contentSettingsUpdated;
    public boolean contentSettingsPending;
    /**
     * doUpload sets this before any upload starts; isSubmitting reads it.
     */
    public boolean submitting = false;
    /**
     * Holds the highlight state last pushed to the viewer. onTimeChanged compares against it so
     * header state is only resent on a change, and the time text is only updated while it is true.
     */
    public boolean timerHeaderHighlighted = false;
    /**
     * Set by startAdditionalTimer. When it is true, onTimeChanged shows elapsed time instead of a
     * countdown.
     */
    public boolean noSubmissionId = false;
    /**
     * Holds the last SubmissionException from a load or an upload. When it is set,
     * onBbLoadingAnimationFinish shows that error's dialog instead of refreshing.
     */
    public SubmissionException lastException;
    /**
     * Non-null while periodic draft saving runs, so that refreshViewerWithSubmission never starts
     * a second one. cancelAutoSave stops it and nulls it again.
     */
    public Subscription autoSaveSubscription;
    public String pendingHint;

    public AssessmentSubmissionPresenter(AssessmentSubmissionViewer viewer, AssessmentSubmissionDetailDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Both references are replaced. This must come before fetchData, loadSubmission or any mode
     * check, since those read them without a null check.
     */
    public void init(InitParameter parameter, AssessmentSubmissionDialogHelper dialogHelper){
        mDialogHelper = dialogHelper;
        mInitParameter = parameter;
    }

    public InitParameter getInitParameter() {
        return mInitParameter;
    }

    public Submission getSubmission() {
        return mSubmission;
    }

    public boolean isContentSettingsUpdated() {
        return contentSettingsUpdated;
    }

    /**
     * Edit means any mode other than preview or review, so a null or unknown mode counts as edit.
     */
    public boolean isEdit() {
        return !isPreview() && !isView();
    }

    public boolean isForceComplete() {
        return mInitParameter.isForceComplete();
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public boolean isPreview() {
        // The constant is on the left of equals, so a null mode simply gives false.
        return AssessmentSubmissionViewer.OPTIONAL_PARAMETER_MODE_PREVIEW.equals(mInitParameter.getMode());
    }

    public boolean isView() {
        return AssessmentSubmissionViewer.OPTIONAL_PARAMETER_MODE_VIEW.equals(mInitParameter.getMode());
    }

    public void setIsContentSettingsUpdated(boolean isUpdated) {
        contentSettingsUpdated = isUpdated;
        contentSettingsPending = isUpdated;
    }

    /**
     * Fetches the submission on the io scheduler and delivers it on the main thread to
     * onSubmissionLoaded. isFirst marks the screen's first load. That load shows the loading view
     * unless the password dialog is up, and in auto-submit mode it fixes the submission id from
     * the result.
     */
    public void loadSubmission(final boolean isFirst) {
        // Cleared first so that an error from an earlier attempt cannot replace the refresh in
        // onBbLoadingAnimationFinish.
        lastException = null;
        subscribe(Observable.<Submission>create(new Observable.OnSubscribe<Submission>() {
            @Override
            public void call(Subscriber<? super Submission> subscriber) {
                try {
                    // Preview and review read the submission as it is; edit starts a new attempt
                    // when there is no submission id yet, else continues that one.
                    final Submission submission;
                    if (isPreview()) {
                        submission = getDataProvider().preview(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(),
                                mInitParameter.getOutlineType(), mPassword, mInitParameter.isOrganization());
                    } else if (isView()) {
                        submission = getDataProvider().view(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(),
                                mInitParameter.getColumnId(), mInitParameter.getOutlineType(), mInitParameter.getSubmissionId(),
                                false, mInitParameter.isOrganization());
                    } else if (StringUtil.isEmpty(mInitParameter.getSubmissionId())) {
                        submission = getDataProvider().start(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(),
                                mInitParameter.getOutlineType(), mPassword, mInitParameter.isOrganization());
                    } else {
                        submission = getDataProvider().continueDraft(mInitParameter.getCourseId(), mInitParameter.getCourseworkId(),
                                mInitParameter.getSubmissionId(), mInitParameter.getOutlineType(), mPassword,
                                isForceComplete(), mInitParameter.isOrganization());
                    }
                    // Pinning the id makes later loads in edit mode take the continueDraft branch.
                    // The auto-save revision wins over the plain revision, and if both are empty
                    // the id stays unchanged.
                    if (isFirst && mInitParameter.isAutoSubmit()) {
                        if (!StringUtil.isEmpty(submission.getAutoSaveRevisionId())) {
                            mInitParameter.setSubmissionId(submission.getAutoSaveRevisionId());
                        } else if (!StringUtil.isEmpty(submission.getRevisionId())) {
                            mInitParameter.setSubmissionId(submission.getRevisionId());
                        }
                    }
                    subscriber.onNext(submission);
                } catch (SubmissionException exception) {
                    // Only SubmissionException is kept for the error dialog; a CommonException
                    // goes to onError alone.
                    lastException = exception;
                    subscriber.onError(exception);
                } catch (CommonException exception) {
                    subscriber.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Submission>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable o) {
                    // With the password dialog up, it is re-enabled so the user can retry. On any
                    // other first load the loading view is hidden with no error. On later loads a
                    // CommonException is passed on for the viewer to show.
                    if (mDialogHelper != null) {
                        if (isFirst && mDialogHelper.isDialogShown(6)) {
                            mDialogHelper.setPasswordDialogEnabled(true);
                        } else if (isFirst) {
                            AssessmentSubmissionPresenter.this.mViewer.hideLoadingView(true, null);
                        } else {
                            AssessmentSubmissionPresenter.this.mViewer.hideLoadingView(false, o instanceof CommonException ? (CommonException)o : null);
                        }
                    }
                }

                @Override
                public void onNext(final Submission submission) {
                    // local is always false here, so the timer is reset unless a content-settings
                    // refresh is pending.
                    onSubmissionLoaded(submission, false);
                }
            }));

        // 6: password dialog
        if (isFirst && !mDialogHelper.isDialogShown(6)) {
            // Skipped while the password dialog is up, because onSubmissionLoaded then reports
            // progress through that dialog's own loading view.
            mViewer.showLoadingView();
        }
    }

    public void startAdditionalTimer() {
        // Whether a submission id exists is recorded before the timer restarts. Deregistering
        // first keeps this presenter registered only once across repeated calls.
        noSubmissionId = StringUtil.isEmpty(mInitParameter.getSubmissionId());

        AssessmentTimerHelper.reset();
        AssessmentTimerHelper.deregisterTimeChangeListener(this);
        AssessmentTimerHelper.registerTimeChangeListener(this);
        AssessmentTimerHelper.start(true);
    }

    //fetch data firstly from local or refresh
    public void fetchData(String rawSubmissionData) {
        // update the header
        mViewer.updateHeaderTitle();
        // rawSubmissionData is a serialized submission. If it parses, it is used with local=true,
        // which means no network load and no timer reset. If parsing gives null, mSubmission stays
        // null and the normal load path follows.
        if (!StringUtil.isEmpty(rawSubmissionData)) {
            mSubmission = AssessmentSubmissionGsonBuilderHelper.getSubmission(rawSubmissionData);
            if (mSubmission != null) {
                onSubmissionLoaded(mSubmission, true);
                return;
            }
        }
        // Review loads at once; force-complete asks for confirmation first; every other mode goes
        // through checkPassword.
        if (isView()) {
            loadSubmission(true);
        } else if (isForceComplete()) {
            mDialogHelper.showForceCompleteDialog();
        } else {
            checkPassword();
        }
    }

    public void cancelAutoSave() {
        if (autoSaveSubscription != null) {
            autoSaveSubscription.unsubscribe();
            // Nulled so that the next refreshViewerWithSubmission in edit mode can start a fresh
            // periodic save.
            autoSaveSubscription = null;
        }
    }

    @VisibleForTesting
    public void performanceLog(boolean isSubmitting) {
        AssessmentUtil.performanceLog("submission_detail", isSubmitting ? "submit_start" : "save_start");
    }

    @VisibleForTesting
    public void checkPassword() {
        // The password is asked for only when required, outside preview, and when
        // CommonUtil.isUltra is false for the course. Otherwise loading starts directly.
        if (mInitParameter.isRequirePassword() && !isPreview() && !CommonUtil.isUltra(mInitParameter.getCourseId())) {
            mDialogHelper.showPasswordDialog();
        } else {
            loadSubmission(true);
        }
    }

    @VisibleForTesting
    public void prepareTimerLeftTask() {
        // The timer header appears in edit and preview modes, and only when the submission carries
        // a duration.
        boolean isDisplay = (isEdit() || isPreview()) && mSubmission.getDuration() != null;
        mViewer.setTimerHeaderVisibility(isDisplay);
        if (isDisplay) {
            // Time left is in milliseconds and truncated to whole seconds, so anything under 1000
            // ms counts as expired. For example, 999 ms gives 0 s and takes the timer-end path;
            // 1500 ms gives 1 s and starts the timer.
            if (TimeUnit.SECONDS.toSeconds(TimeUnit.MILLISECONDS.toSeconds(mSubmission.getDuration().getTimeLeft())) <= 0) {
                mViewer.updateTimerHeaderState(true, true, mInitParameter.isAutoSubmit(), false);
                mViewer.updateTimerHeaderContent(0, false);
                showTimerEndDialog();
            } else {
                AssessmentTimerHelper.start(false);
            }
        }

    }

    @VisibleForTesting
    public void showTimerEndDialog() {
        // Auto-save and the timer stop before the dialog shows, so no further periodic save or
        // tick runs after time is up.
        cancelAutoSave();
        AssessmentTimerHelper.stopTimer();
        mDialogHelper.showTimerEndDialog(isPreview(), mInitParameter.isAutoSubmit());
        // In edit mode with auto submit, the attempt is submitted 5 s after the dialog appears.
        // isTimeout=true keeps doUpload from resetting the timer or cancelling pending streams.
        if (isEdit() && mInitParameter.isAutoSubmit()) {
            subscribe(
                Observable.timer(5L, TimeUnit.SECONDS, Schedulers.io())
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                doUpload(true, true);
                            }
                        }
                    )
            );
        }
    }

    /**
     * Pushes mSubmission to the viewer and picks the bottom bar for the mode. Unless a
     * force-complete draft needs confirming, it then starts the timer header and, in edit mode,
     * periodic draft saving.
     */
    public void refreshViewerWithSubmission() {
        if (mSubmission != null) {
            mViewer.updateHeaderTitle();
            mViewer.refreshSubmission(mSubmission);
            if (isPreview()) {
                mViewer.showBottomPreviewBar();
            } else if (isEdit()) {
                // The total is the number of question sections. For example, sections [text,
                // question, question] give 2, and the editable bar gets true only when the count
                // is above 0.
                List<Section> sections = mSubmission.getSections();
                int count = 0;
                if (CollectionUtil.isNotEmpty(sections)) {
                    for (Section section : sections) {
                        if (section instanceof QuestionSection) {
                            count++;
                        }
                    }
                }
                mTotalCompleteCount = count;
                mViewer.showBottomEditableBar(count > 0);
                updateCompleteCount(mSubmission.getSections());
            } else {
                mViewer.hideBottomEditableBar();
            }

            // A continued draft with force-complete set asks for confirmation first. In that case
            // neither the timer header nor auto-save is started here.
            if (isEdit() && !StringUtil.isEmpty(mInitParameter.getSubmissionId()) && isForceComplete()) {
                mDialogHelper.showForceCompleteDialogForDraft();
            } else {
                prepareTimerLeftTask();
                if (isEdit()) {
                    if (autoSaveSubscription == null) {
                        // The first save runs about 35 s after this point (a 30 s interval tick
                        // plus a 5 s delay), and later ones follow every 30 s on an io thread. A
                        // tick does nothing while the viewer is not resumed, and save failures
                        // never stop the interval.
                        autoSaveSubscription = Observable.interval(30L, TimeUnit.SECONDS)
                            .onBackpressureDrop()
                            .observeOn(Schedulers.io())
                            .delay(5L, TimeUnit.SECONDS)
                            .subscribe(new Action1<Long>() {
                                           @Override
                                           public void call(Long aLong) {
                                               if (mViewer != null && mViewer.isResumed()) {
                                                   try {
                                                       getDataProvider().saveDraft(mInitParameter.getCourseId(),
                                                               mInitParameter.getCourseworkId(), mViewer.getUserSubmission(), mInitParameter.isOrganization());
                                                   } catch (Exception e) {
                                                       // auto-save errors are ignored
                                                   }
                                               }
                                           }
                                       },
                                // auto-save errors are ignored
                                throwable -> { }
                            );
                        subscribe(autoSaveSubscription);
                    }
                } else {
                    // Review mode never saves, so any running auto-save is stopped.
                    cancelAutoSave();
                }
            }
        }
    }

    /**
     * A question counts as complete when an essay has non-empty content, a single choice has an
     * option key, or a multiple answer has at least one key. Any other or null response never
     * counts. For example, essay "", choice "b" and multiple [] give 1. A null or empty list skips
     * the viewer update.
     */
    public void updateCompleteCount(List<Section> sections) {
        if (sections != null && CollectionUtil.isNotEmpty(sections)) {
            int count = 0;
            for (Section section : sections) {
                if (section instanceof QuestionSection) {
                    Response response = ((QuestionSection) section).getResponse();
                    if (response instanceof EssayResponse && !StringUtil.isEmpty(((EssayResponse) response).getContent())) {
                        count++;
                    } else if (response instanceof MultipleChoiceResponse && !StringUtil.isEmpty(((MultipleChoiceResponse) response).getOptionKey())) {
                        count++;
                    } else if (response instanceof MultipleAnswerResponse && CollectionUtil.isNotEmpty(((MultipleAnswerResponse) response).getOptionKeys())) {
                        count++;
                    }
                }
            }
            mViewer.setCompleteCount(count, mTotalCompleteCount);
        }
    }

    /**
     * isSubmit chooses submit over draft save. isTimeout marks a call from the timer-end path,
     * which must not reset the timer or cancel pending streams.
     */
    public void doUpload(boolean isSubmit, boolean isTimeout) {
        if (!isTimeout) {
            AssessmentTimerHelper.reset();
            cancelAllSuspendingTasks();
        }
        submitting = true;
        mViewer.showSubmittingView();
        if (isEdit()) {
            // In edit mode an upload also starts at once on an io thread; its result and errors
            // are discarded.
            subscribe(
                Observable.just(1l).observeOn(Schedulers.io()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        try {
                            uploadSubmission(mViewer.getUserSubmission(), mInitParameter, isSubmit);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                })
            );
        }
        // The upload whose result counts runs 2 s later. Success closes the screen through
        // hideSubmittingView; a SubmissionException is kept in lastException for
        // onBbLoadingAnimationFinish.
        subscribe(Observable.timer(2L, TimeUnit.SECONDS, Schedulers.io())
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    subscribe(Observable.<Void>create(new Observable.OnSubscribe<Void>() {
                            @Override
                            public void call(Subscriber<? super Void> subscriber) {
                                try {
                                    uploadSubmission(mViewer.getUserSubmission(), mInitParameter, isSubmit);
                                    subscriber.onNext(null);
                                } catch (Exception exception) {
                                    subscriber.onError(exception);
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    // 61440 (submitting) and 61441 (saving) tell the caller that
                                    // the upload goes on in the background.
                                    mViewer.hideSubmittingView(isSubmit ? 61440 : 61441, isTimeout);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable o) {
                                    // Errors other than SubmissionException are dropped here, and
                                    // the submitting view stays as it is.
                                    if (o instanceof SubmissionException) {
                                        lastException = (SubmissionException) o;
                                    }
                                }
                            }
                        )
                    );
                }
            })
        );
    }

    /**
     * Submit and save both go to the background upload queue, which the caller follows once this
     * screen closes. Both address the coursework the screen was opened for.
     */
    public void uploadSubmission(Submission submission, InitParameter parameter, boolean isSubmit) {
        // Only the course id, coursework id and organization flag are taken from parameter; the
        // submission body comes from the caller.
        if (isSubmit) {
            getDataProvider().submitInBackground(parameter.getCourseId(), parameter.getCourseworkId(), submission, parameter.isOrganization());
        } else {
            getDataProvider().saveDraftInBackground(parameter.getCourseId(), parameter.getCourseworkId(), submission, parameter.isOrganization());
        }
    }

    /**
     * Nothing is pending in this presenter while the picker is open, so a cancelled pick leaves
     * the submission as it was.
     */
    public void handlePickerCancel() {
    }

    /**
     * Resets the timer and cancels the presenter's pending streams when the screen finishes, so no
     * later tick or auto-save acts on it.
     */
    public void onFinish() {
        AssessmentTimerHelper.reset();
        cancelAllSuspendingTasks();
    }

    @Override
    public void onTimeChanged(long elapsedTime, boolean canceled, boolean connected) {
        final boolean display = mViewer.isResumed();
        if (display && mSubmission != null) {
            long timeLeftSeconds = TimeUnit.MILLISECONDS.toSeconds(mSubmission.getDuration().getTimeLeft());
            // The header stays highlighted for 5 s after a tap or after the 15- and 5-minute
            // marks.
            boolean highlight = System.currentTimeMillis() - mTimerHeaderClickTime < TimeUnit.SECONDS.toMillis(5);
            // When connected, header state is pushed only on the first tick, a highlight change or
            // a cancel, with the almost-expired and auto-submit flags false.
            if (connected && (elapsedTime == 0 || timerHeaderHighlighted != highlight || canceled)) {
                mViewer.updateTimerHeaderState(highlight, false, false, true);
                timerHeaderHighlighted = highlight;
            }
            if (timeLeftSeconds < 0) {
                timeLeftSeconds = Math.abs(timeLeftSeconds);
                timeLeftSeconds = elapsedTime + timeLeftSeconds;
                if (timerHeaderHighlighted) {
                    mViewer.updateTimerHeaderContent(timeLeftSeconds, true);
                }
            } else if (noSubmissionId || connected) {
                if (timerHeaderHighlighted) {
                    mViewer.updateTimerHeaderContent(elapsedTime, true);
                }
            } else {
                timeLeftSeconds = timeLeftSeconds - elapsedTime;
                // Reaching exactly 900 s or 300 s left restarts the 5 s highlight window, just as
                // a header tap does.
                if (TimeUnit.MINUTES.toSeconds(5) == timeLeftSeconds || TimeUnit.MINUTES.toSeconds(15) == timeLeftSeconds) {
                    mTimerHeaderClickTime = System.currentTimeMillis();
                }
                // At 59 s left, header state is pushed once more so the almost-expired flag (under
                // 60 s) turns on even without a highlight change.
                boolean pendingStatus = TimeUnit.MINUTES.toSeconds(1) - 1 == timeLeftSeconds;
                if (elapsedTime == 0 || timerHeaderHighlighted != highlight || pendingStatus || canceled) {
                    mViewer.updateTimerHeaderState(highlight, timeLeftSeconds < TimeUnit.MINUTES.toSeconds(1), mInitParameter.isAutoSubmit(), false);
                    timerHeaderHighlighted = highlight;
                }
                if (timerHeaderHighlighted) {
                    mViewer.updateTimerHeaderContent(timeLeftSeconds, false);
                }
                // Reaching zero shows the header expired at 0 and opens the timer-end dialog,
                // which may auto-submit.
                if (timeLeftSeconds <= 0) {
                    // show time end alert dialog
                    mViewer.updateTimerHeaderState(true, true, mInitParameter.isAutoSubmit(), false);
                    mViewer.updateTimerHeaderContent(0, false);
                    showTimerEndDialog();
                }
            }
        }
    }

    @Override
    public void onBbLoadingAnimationFinish(boolean isSuccess) {
        if (isSuccess) {
            mDialogHelper.dismissAll();
            if (lastException != null) {
                mDialogHelper.showErrorHandlerDialog(lastException.getErrorCode());
            } else {
                refreshViewerWithSubmission();
            }
        } else {
            mDialogHelper.setPasswordDialogEnabled(true);
        }
    }

    @Override
    public BbKitLoadingIndicator.BbLoadingCallback getPasswordLoadingCallback() {
        return this;
    }

    @Override
    public void onPrimaryButtonClick(int alertType, SubmissionException.AssessmentErrorCode errorCode) {
        // The password dialog stays open during its load, so its loading indicator can report back
        // through onBbLoadingAnimationFinish.
        if (alertType != 6) {
            mDialogHelper.dismissAll();
        }
        switch (alertType) {
            case 0:
                // Alert 0 starts the password check and load over again.
                checkPassword();
                break;
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
                // Alert types 1, 2, 3, 11 and 12 all submit; alert 4 saves a draft, but only when
                // no attachment is missing.
                doUpload(true, false);
                break;
            case 4:
                if (!mViewer.isAttachmentMissing()) {
                    doUpload(false, false);
                }
                break;
            case 6:
                // password dialog
                mDialogHelper.setPasswordDialogEnabled(false);
                // The dialog is disabled before the password is read, so it cannot be sent twice
                // while the reload runs.
                mPassword = mDialogHelper.getPasswordFromDialog();
                loadSubmission(true);
                break;
            case 7:
                // error handler dialog
                switch (errorCode) {
                    case DraftExist:
                        // Recover the draft
                        onSubmissionLoaded(getDataProvider().getLocalSubmission(), false);
                        break;
                    case AlreadySubmitted:
                        // Clearing the id makes an edit-mode reload call start, which begins a new
                        // attempt instead of continuing the submitted one.
                        mInitParameter.setSubmissionId(null);
                        loadSubmission(true);
                        break;
                    case NoAttemptsLeft:
                    case NewDraftVersionFound:
                        mViewer.cancel(true);
                        break;
                    case ResponseCodeAttemptCleared:
                        // The id is cleared before the screen closes.
                        mInitParameter.setSubmissionId(null);
                        mViewer.cancel(true);
                        break;
                    case IpRestrictedToSubmit:
                        mViewer.cancel(false);
                        break;
                }
                break;
            case 8:
                mViewer.cancel(false);
                break;
        }
    }

    @Override
    public void onSecondaryButtonClick(int alertType, SubmissionException.AssessmentErrorCode errorCode) {
        if (alertType == 6) {
            mDialogHelper.hideKeyboard();
        }
        mDialogHelper.dismissAll();
        switch (alertType) {
            case 0:
            case 6:
                mViewer.cancel(false);
                break;
            case 7:
                switch (errorCode) {
                    case AlreadySubmitted:
                        mViewer.cancel(true);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onQuestionViewAnswerUpdated(List<Section> sections) {
        // Answer edits update the completed count only in edit mode.
        if (isEdit()) {
            updateCompleteCount(sections);
        }
    }

    /**
     * A null submission is ignored. local=true marks a restored submission, which keeps the
     * running timer. While the password dialog is up, this only ends its loading view, and
     * onBbLoadingAnimationFinish does the refresh on success.
     */
    public void onSubmissionLoaded(Submission submission, boolean local) {
        if (submission != null) {
            if (!local && !contentSettingsPending) {
                AssessmentTimerHelper.reset();
            }
            contentSettingsPending = false;
            mSubmission = submission;
            // Optional settings carried by the loaded submission overwrite the launch values; see
            // copyOptional for which ones.
            mInitParameter.copyOptional(mSubmission.getInitParameter());
            if (mDialogHelper.isDialogShown(6)) {
                mDialogHelper.setPasswordDialogLoadingViewFinished(true);
            } else {
                refreshViewerWithSubmission();
            }
        }
    }

    public void onTimerHeaderClicked() {
        // Starts the 5 s highlight window that onTimeChanged checks on each tick.
        mTimerHeaderClickTime = System.currentTimeMillis();
    }

    public static class InitParameter {
        public String courseId;
        public String courseworkId;
        public String columnId;
        public String submissionId;
        public String courseworkName;
        public boolean autoSubmit;
        public boolean requirePassword;
        public boolean forceComplete;
        public boolean skipForceComplete;
        public boolean organization;
        public String mode;
        public int outlineType;
        public String responsiveUrl;
        public String singleAttempt;
        /**
         * Defaults to 1 until a loaded submission supplies its own number.
         */
        public int submissionNumber = 1;

        /**
         * Copies submission number, auto submit, password, force complete and name from a non-null
         * parameter. Mode is taken only when this one's mode is empty, so a mode set at launch
         * wins. Ids, outline type, organization, skipForceComplete, responsive URL and single
         * attempt are left unchanged.
         */
        public void copyOptional(InitParameter parameter) {
            if (parameter != null) {
                setSubmissionNumber(parameter.getSubmissionNumber());
                setAutoSubmit(parameter.isAutoSubmit());
                setRequirePassword(parameter.isRequirePassword());
                setForceComplete(parameter.isForceComplete());
                setCourseworkName(parameter.getCourseworkName());
                if (StringUtil.isEmpty(mode)) {
                    setMode(parameter.getMode());
                }
            }
        }

        public String getColumnId() {
            return columnId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseworkId() {
            return courseworkId;
        }

        public String getCourseworkName() {
            return courseworkName;
        }

        public String getMode() {
            return mode;
        }

        public int getOutlineType() {
            return outlineType;
        }

        public String getResponsiveUrl() {
            return responsiveUrl;
        }

        public String getSingleAttempt() {
            return singleAttempt;
        }

        public String getSubmissionId() {
            return submissionId;
        }

        public int getSubmissionNumber() {
            return submissionNumber;
        }

        public boolean isAutoSubmit() {
            return autoSubmit;
        }

        public boolean isForceComplete() {
            return forceComplete;
        }

        public boolean isOrganization() {
            return organization;
        }

        public boolean isRequirePassword() {
            return requirePassword;
        }

        public boolean isSkipForceComplete() {
            return skipForceComplete;
        }

        public void setAutoSubmit(boolean autoSubmit) {
            this.autoSubmit = autoSubmit;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseworkId(String courseworkId) {
            this.courseworkId = courseworkId;
        }

        public void setCourseworkName(String courseworkName) {
            this.courseworkName = courseworkName;
        }

        public void setForceComplete(boolean forceComplete) {
            this.forceComplete = forceComplete;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setOrganization(boolean organization) {
            this.organization = organization;
        }

        public void setOutlineType(int outlineType) {
            this.outlineType = outlineType;
        }

        public void setRequirePassword(boolean requirePassword) {
            this.requirePassword = requirePassword;
        }

        public void setResponsiveUrl(String responsiveUrl) {
            this.responsiveUrl = responsiveUrl;
        }

        public void setSingleAttempt(String singleAttempt) {
            this.singleAttempt = singleAttempt;
        }

        public void setSkipForceComplete(boolean skipForceComplete) {
            this.skipForceComplete = skipForceComplete;
        }

        public void setSubmissionId(String submissionId) {
            this.submissionId = submissionId;
        }

        public void setSubmissionNumber(int submissionNumber) {
            this.submissionNumber = submissionNumber;
        }
    }

}
