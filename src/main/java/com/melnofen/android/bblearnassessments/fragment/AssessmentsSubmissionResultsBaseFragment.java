/*
 * Runs a student's work on a test or assignment submission: it loads, creates or continues the
 * submission through AssessmentsService, switches between editing and read-only viewing by
 * submission status, and hands drafts and final submissions to the background upload service.
 * Service replies come back through callback objects registered in init and removed in onDestroy,
 * and they call the public handle... methods, which pass a non-null bean through
 * applySubmissionBean to refresh the id, mode, auto-save schedule and subclass content. One Timer
 * carries both the 30-second auto-save task and the one-second countdown task that drives the
 * timer header and, at zero, the out-of-time dialog. Subclasses inflate and redraw the content
 * through the abstract hooks, and onCreate must fill the course data before the view callbacks and
 * fetchData run.
 */
package com.melnofen.android.bblearnassessments.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionContinueSubmissionCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionContinueSubmissionWithPasswordCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionCreateSubmissionCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionCreateSubmissionWithOldSubmissionCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionCreateSubmissionWithPasswordCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionGetSubmissionCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionGetSubmissionForDateCallback;
import com.melnofen.android.bblearnassessments.callback.AssessmentsSubmissionSaveDraftCallback;
import com.melnofen.android.bblearnassessments.util.AssessmentsBeanUtil;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadService;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadServiceSdk;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.service.AssessmentsService;
import com.melnofen.android.bbstudentshared.service.TestsAssignmentsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.Constants.CourseWorkOperation;
import com.melnofen.mobile.models.student.Constants.SDKResponseStatusEnum;
import com.melnofen.mobile.models.student.outline.SubmissionResponse;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import unnamed.AutoSaveTimerTask;
import unnamed.CountdownTimerTask;
import unnamed.SubmitConfirmListener;
import unnamed.ForceSubmitOkListener;
import unnamed.ExitConfirmListener;
import unnamed.PasswordClickListener;
import unnamed.PasswordTextWatcher;
import unnamed.PasswordOkListener;
import unnamed.PasswordCancelListener;
import unnamed.TimerEndHandler;
import unnamed.TimerEndOkListener;
import unnamed.ForcedCompletionYesListener;
import unnamed.UploadFinishedRunnable;
import unnamed.ForcedCompletionNoListener;
import unnamed.NoAttemptRemainListener;
import unnamed.AttemptSubmittedConfirmListener;
import unnamed.AttemptSubmittedCancelListener;
import unnamed.NewDraftFoundListener;
import unnamed.DraftInNewAttemptListener;
import unnamed.TimerUiHandler;
import unnamed.TimerState;

/**
 * Base layer for the submission screen that also serves as the click listener for the header
 * icons, footer buttons and timer header, as the listener for the password dialog's loading
 * animation, and as the cancel check for service replies through isCanceled.
 */
public abstract class AssessmentsSubmissionResultsBaseFragment extends LayerFragmentWithLoading implements View.OnClickListener,BbLoadingView.BbLoadingCallback,CallbackCancelable {

    /**
     * Edit mode is used while there is no bean or its status is NEW or DRAFT; view mode is used
     * for SUBMITTED or GRADED, as decided in updateMode.
     */
    public static final int MODE_EDIT = 0;
    public static final int MODE_VIEW = 1;
    /**
     * Starts in view mode, so the first updateMode call with no bean counts as a change to edit
     * mode and fires onModeChanged.
     */
    public int mMode = MODE_VIEW;
    /**
     * Only read in updateTitle, where it must be true for the attempt number in the title to be
     * raised.
     */
    public boolean mNewAttempFound = false;
    /**
     * Kept across recreation through onSaveInstanceState and set to true after each successful
     * create or continue reply.
     */
    public boolean mIsNeedSave;

    protected String mCourseTitle;
    public String mCourseId;
    /**
     * Read from the "extra_item_data" argument in onCreate; most methods dereference it without a
     * null check, so the arguments must carry it.
     */
    public CourseWorkBean mCourseWorkBean;
    public AssessmentsService mAssessmentsService;

    protected Context mContext = null;
    protected Resources mResources = null;
    protected LayoutInflater mLayoutInflater = null;
    /**
     * Working copy the subclass edits; cloneSubmissionBean and setSubmissionBean lock on the
     * current instance while reading or replacing it.
     */
    public SubmissionBean mSubmissionBean;
    /**
     * Snapshot of the last copy sent as a draft; seeded once by setSubmissionBean and rebuilt from
     * mLastAutoSavedSubmissionJsonStr after a successful draft save.
     */
    public SubmissionBean mLastAutoSavedSubmissionBean;
    public String mLastAutoSavedSubmissionJsonStr;
    /**
     * Taken from the argument bean in onCreate and replaced by applySubmissionBean whenever a
     * reply bean carries a non-empty id.
     */
    public String mSubmissionId;

    /**
     * Set once uploadSubmissionInBackground starts; afterwards the back key does nothing and
     * becoming visible no longer restarts auto-save.
     */
    public boolean mIsCommitted = false;
    /**
     * Chooses between the test and the assignment wording of titles, messages and the saving
     * indicator.
     */
    private boolean mIsTest;
    /**
     * Dialogs built on first use and kept for reuse; onDestroy dismisses whichever is still
     * showing.
     */
    public BbCustomDialog mSubmitConfirmDialog, mTakePasswordDialog, mSubmissionResultDialog, mExitConfirmDialog;
    public BbEditText mPasswordEditText;
    public BbLoadingView mPasswordLoadingView;
    /**
     * Shared by every dialog this class builds, each created with a HIGH or LOW priority.
     */
    private BbCustomDialog.BbCustomDialogManager mDialogManager;
    public BbCustomDialog mForcedCompletionDialog;
    public BbCustomDialog mOutOfTimeDialog;
    private BbProgressIndicatorView mSubmittingIndicator;
    public BbSlidingLayout mAddingFileIndicator;

    private LayerFragment mDetailsFragment;
    private TextView mTimerHeaderTitle, mTimerHeaderSubtitle;
    private ImageView mTimerHeaderIcon;
    /**
     * Created lazily by updateAutoSaveSchedule and cancelled and nulled in onDestroy;
     * setTimerHeaderOn schedules on it without creating it.
     */
    private Timer mTimer;
    /**
     * Null means not scheduled; both are nulled after cancel because a cancelled TimerTask cannot
     * be scheduled again.
     */
    private TimerTask mAutoSaveTask, mCountdownTask;
    public Handler mUiHandler;
    /**
     * Last state drawn by updateTimerHeader; the header is only restyled when the new state
     * differs from this one.
     */
    private TimerState mTimerState = TimerState.TIMED_REST;
    protected View mTimerHeader;
    /**
     * Both in seconds: mAlertStartTime is the epoch second when the current alert window began,
     * and mTimeLeft is the remaining time, with Long.MAX_VALUE until a limit is set.
     */
    protected long mAlertStartTime, mTimeLeft = Long.MAX_VALUE;
    private TextView mHeaderTitleView;
    /**
     * Cleared by both draft-save handlers so a finished or failed save no longer counts as in
     * progress.
     */
    public boolean mIsSaving = false;
    /**
     * True on first creation so fetchData starts or continues a submission; cleared after a
     * successful reply and set again by handleCommonResponseError so the next fetch retries.
     */
    public boolean mSubmissionIsStale;
    protected ViewGroup mContentViewContainer;
    public int mCourseOutlineType;
    protected AssessmentsEditTextDialog mBaseAssessmentsEditTextDialog;
    /**
     * Set after the first non-null bean is applied; the back key only asks for exit confirmation
     * once it is true.
     */
    private boolean mIsDataLoaded = false;
    /**
     * Never changed here, so isCommitAllowStateLoss always returns true.
     */
    private boolean mAllowStateLoss = true;
    protected BbTextView mFooterSave, mFooterSubmit, mFooterSubmissionCount;
    protected View mFooterSubmissionCountBorder;
    protected View mListViewFooter;

    protected BackendUploadService mBackendUploadService;

    /**
     * Tags put on the password field by showPasswordError and showPasswordOk to record the last
     * check result.
     */
    public final String mTagPasswordIncorrect = "password_incorrect";
    private final String mTagPasswordCorrect = "password_correct";
    /**
     * Passed to refresh and refresh-for-date calls; empty until a password is entered.
     */
    public String mPassword = "";
    /**
     * Set in startSubmission for a continued draft, cleared while handleResponseStatus shows a
     * dialog, and read by the force-submit and timer-end dialogs.
     */
    public boolean mIsForceComplete = false;


    /**
     * Each callback holds this fragment; the same instances are registered and removed, and their
     * getId values are passed with service calls so replies reach the right callback.
     */
    private AssessmentsSubmissionContinueSubmissionCallback mContinueSubmissionCallback = new AssessmentsSubmissionContinueSubmissionCallback(this);
    public AssessmentsSubmissionContinueSubmissionWithPasswordCallback mContinueWithPasswordCallback = new AssessmentsSubmissionContinueSubmissionWithPasswordCallback(this);
    private AssessmentsSubmissionCreateSubmissionCallback mCreateSubmissionCallback = new AssessmentsSubmissionCreateSubmissionCallback(this);
    public AssessmentsSubmissionCreateSubmissionWithOldSubmissionCallback mCreateWithOldSubmissionCallback = new AssessmentsSubmissionCreateSubmissionWithOldSubmissionCallback(this);
    public AssessmentsSubmissionCreateSubmissionWithPasswordCallback mCreateWithPasswordCallback = new AssessmentsSubmissionCreateSubmissionWithPasswordCallback(this);
    private AssessmentsSubmissionGetSubmissionCallback mGetSubmissionCallback = new AssessmentsSubmissionGetSubmissionCallback(this);
    private AssessmentsSubmissionGetSubmissionForDateCallback mGetSubmissionForDateCallback = new AssessmentsSubmissionGetSubmissionForDateCallback(this);
    public AssessmentsSubmissionSaveDraftCallback mSaveDraftCallback = new AssessmentsSubmissionSaveDraftCallback(this);

    /**
     * A submission screen is always stacked above another layer, never the base one.
     */
    @Override
    public boolean isBaseLayer() {
        return false;
    }

    /**
     * Must run after the activity is attached and after mCourseOutlineType is read, because
     * mIsTest is derived from it; onCreate calls it in that order.
     */
    protected void init() {
        mContext = getActivity();
        mResources = mContext.getResources();
        registerServiceCallbacks();


        // Kept for cancelling background work when no attempts remain;
        // uploadSubmissionInBackground looks the service up again for its own calls.
        mBackendUploadService = ServiceManager.getInstance().get(BackendUploadServiceSdk.class);
        mIsTest = (mCourseOutlineType == StudentConstantEnum.CourseOutlineType.TEST.value());
        mDialogManager = new BbCustomDialog.BbCustomDialogManager();
    }

    /**
     * Subscribes the callbacks to service actions; the plain and refresh get-by-id actions share
     * one callback, so both replies are handled the same way.
     */
    private void registerServiceCallbacks() {
        mAssessmentsService = ServiceManagerBase.getInstance().get(AssessmentsService.class);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.REFRESH_SUBMISSION_BY_ID, mGetSubmissionCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.GET_SUBMISSION_BY_ID, mGetSubmissionCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.CONTINUE_SUBMISSION_BY_ID, mContinueSubmissionCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.CONTINUE_SUBMISSION_BY_ID_WITH_PASSWORD, mContinueWithPasswordCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID, mCreateSubmissionCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID_AND_OLD_SUBMISSION, mCreateWithOldSubmissionCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID_WITH_PASSWORD, mCreateWithPasswordCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.REFRESH_SUBMISSION_BY_ID_FOR_DATE, mGetSubmissionForDateCallback);
        mAssessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.SAVE_DRAFT, mSaveDraftCallback);
    }

    /**
     * Removes exactly the pairs added in registerServiceCallbacks so the service stops delivering
     * replies to this fragment after onDestroy.
     */
    private void unregisterServiceHandlers() {
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.REFRESH_SUBMISSION_BY_ID, mGetSubmissionCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.GET_SUBMISSION_BY_ID, mGetSubmissionCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.CONTINUE_SUBMISSION_BY_ID, mContinueSubmissionCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.CONTINUE_SUBMISSION_BY_ID_WITH_PASSWORD, mContinueWithPasswordCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID, mCreateSubmissionCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID_AND_OLD_SUBMISSION, mCreateWithOldSubmissionCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID_WITH_PASSWORD, mCreateWithPasswordCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.REFRESH_SUBMISSION_BY_ID_FOR_DATE, mGetSubmissionForDateCallback);
        mAssessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.SAVE_DRAFT, mSaveDraftCallback);
    }


    /**
     * Chooses the first request: with stale data and no bean it starts a new attempt unless the
     * forced-completion dialog takes over; a NEW or DRAFT bean is continued; a SUBMITTED or GRADED
     * bean is fetched by id. Without stale data only view mode with a known id fetches. Example:
     * fresh fragment opened from a draft bean gets status DRAFT and calls startSubmission(DRAFT).
     */
    @Override
    public void fetchData() {
        if (mSubmissionIsStale) {
            if (mSubmissionBean == null) {
                // showForcedCompletionDialog returns true when it showed the dialog, and in that
                // case creation waits for the dialog's buttons instead of starting here.
                if (!showForcedCompletionDialog()) {
                    startSubmission(Constants.SubmissionStatus.NEW);
                }
            } else {
                Constants.SubmissionStatus status = Constants.SubmissionStatus.getTypeFromValue(mSubmissionBean.getSubmissionStatus());
                switch (status) {
                    case NEW:
                    case DRAFT:
                        startSubmission(Constants.SubmissionStatus.DRAFT);
                        break;
                    case SUBMITTED:
                    case GRADED:
                        // Read-only statuses are only refreshed from the service, with the loading
                        // view covering the screen until the reply.
                        mAssessmentsService.getSubmissionById(mGetSubmissionCallback.getId(), mCourseId, mCourseWorkBean.getId(),
                                mCourseOutlineType, mSubmissionId);
                        showLoadingView();
                        break;
                    // Unknown statuses are only logged; no request is sent and no loading view is
                    // shown.
                    default:
                        Logr.error("AssessmentsSubmissionResultsBaseFragment", "not supported SubmissionStatus " + status + " in startToFetch ");
                }
            }
        } else if (mMode == MODE_VIEW && StringUtil.isNotEmpty(mSubmissionId)) {
            mAssessmentsService.getSubmissionById(mGetSubmissionCallback.getId(), mCourseId, mCourseWorkBean.getId(),
                    mCourseOutlineType, mSubmissionId);
            showLoadingView();
        }
    }

    /**
     * In view mode the layer starts off-screen to the right and slides in; edit mode keeps the
     * parent's entrance.
     */
    @Override
    public Collection<Animator> getEnterAnimation(View view) {
        Collection<Animator> animatorList = null;
        if (mMode == MODE_VIEW) {
            // Moving the view first matters because createSlideInAnimator reads getX as the start
            // point, here the measured width.
            view.setX(view.getMeasuredWidth());
            animatorList = new ArrayList<Animator>();
            animatorList.add(createSlideInAnimator(view));
        } else {
            animatorList = super.getEnterAnimation(view);
        }
        return animatorList;
    }

    /**
     * Animates x from its current value to 0 over 300 ms, slowing down at the end.
     */
    private ObjectAnimator createSlideInAnimator(View view) {
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "x", view.getX(), 0);
        slideIn.setDuration(300);
        slideIn.setInterpolator(new DecelerateInterpolator());
        return slideIn;
    }

    /**
     * Animates x from 0 to the measured width over 300 ms, speeding up as it leaves.
     */
    private ObjectAnimator createSlideOutAnimator(View view) {
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "x", 0, view.getMeasuredWidth());
        slideIn.setDuration(300);
        slideIn.setInterpolator(new AccelerateInterpolator());
        return slideIn;
    }

    /**
     * View mode slides out to the right; edit mode uses an alpha animation with zero duration, so
     * the layer disappears at once.
     */
    @Override
    public ObjectAnimator getSlideLayerDownOutAnimation() {
        ObjectAnimator objectAnimator = null;
        if (mMode == MODE_VIEW) {
            objectAnimator = createSlideOutAnimator(getContainerView());
        } else {
            objectAnimator = ObjectAnimator.ofFloat(getContainerView(), "alpha", 1, 0);
            objectAnimator.setDuration(0);
        }
        return objectAnimator;
    }

    /**
     * The top bounce is only allowed in edit mode, and only if the parent also allows it.
     */
    @Override
    public boolean isTopBounceAnimationEnabled() {
        return mMode != MODE_VIEW && super.isTopBounceAnimationEnabled();
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
    }

    /**
     * With a password the request is deferred to the password dialog, whose OK listener receives
     * the status; otherwise the create or continue call is sent at once with an empty password and
     * the loading view is shown.
     */
    public void startSubmission(Constants.SubmissionStatus status) {
        if (mCourseWorkBean.isHasPassword()) {
            showPasswordDialog(status);
        } else {
            switch (status) {
                case NEW:
                    mAssessmentsService.createSubmissionById(mCreateSubmissionCallback.getId(), mCourseId, mCourseWorkBean.getId(),
                            mCourseOutlineType, "");
                    break;
                case DRAFT:
                    // The forced-completion flag only comes from the course work when no unsynced
                    // submission exists; with an unsynced one it is false whatever isForceComplete
                    // returns.
                    mIsForceComplete = (mCourseWorkBean.getUnsyncedSubmission() != null) ? false : mCourseWorkBean.isForceComplete();
                    mAssessmentsService.continueSubmissionById(mContinueSubmissionCallback.getId(), mCourseId, mCourseWorkBean.getId(),
                            mCourseOutlineType, mSubmissionId, "", mIsForceComplete);
                    break;
                default:
                    Logr.error("AssessmentsSubmissionResultsBaseFragment", "not supported SubmissionStatus " + status + " in checkPassword ");
                    break;
            }
            showLoadingView();
        }
    }

    /**
     * Edit mode makes the layer modal; view mode does not.
     */
    protected void onModeChanged() {
        updateIsModalFragment(mMode == MODE_EDIT);
    }

    /**
     * Hook with no behavior here; onFragmentVisibleDelegate calls it in edit mode when the course
     * work has its timer on.
     */
    protected void checkTimeExpired() {

    }

    /**
     * Reads the arguments, runs init, then lets saved state override the stale flag, save flag and
     * bean before the mode is computed from the final bean.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mCourseId = args.getString("extra_course_id");
            mCourseTitle = args.getString("extra_course_title");
            mCourseWorkBean = BundleUtil.getFromBundle(args, "extra_item_data", CourseWorkBean.class);
            // The outline type must be set before init, which derives mIsTest from it.
            mCourseOutlineType = mCourseWorkBean.getCourseOutLineType();
            mSubmissionBean = BundleUtil.getFromBundle(args, "extra_submission_bean", SubmissionBean.class);
            if (mSubmissionBean != null) {
                mSubmissionId = mSubmissionBean.getId();
            }
        } else {
            Logr.error("No test assignment title sent in through args to " + getClass().getSimpleName());
        }

        init();

        // On recreation the saved bean replaces the argument bean; on first creation the data is
        // marked stale so fetchData sends a request.
        if (savedInstanceState != null) {
            mSubmissionIsStale = savedInstanceState.getBoolean("course_test_assignment_is_stale");
            mIsNeedSave = savedInstanceState.getBoolean("course_test_assignment_need_save");
            mSubmissionBean = BundleUtil.getFromBundle(savedInstanceState, "assessment_submission_bean", SubmissionBean.class);
        } else {
            mSubmissionIsStale = true;
            mIsNeedSave = false;
        }

        updateMode(true);

    }

    /**
     * Maps the bean status to a mode: no bean gives edit mode, NEW and DRAFT give edit, SUBMITTED
     * and GRADED give view, and any other status keeps the current mode. onModeChanged runs only
     * when the mode changes and notify is true. Example: first call with no bean turns view into
     * edit and notifies.
     */
    private void updateMode(boolean notify) {
        int currentMode = mMode;
        int mode = MODE_EDIT;
        if (mSubmissionBean != null) {
            Constants.SubmissionStatus status = Constants.SubmissionStatus.getTypeFromValue(mSubmissionBean.getSubmissionStatus());
            switch (status) {
                case NEW:
                case DRAFT:
                    mode = MODE_EDIT;
                    break;
                case SUBMITTED:
                case GRADED:
                    mode = MODE_VIEW;
                    break;
                default:
                    Logr.error("AssessmentsSubmissionResultsBaseFragment", "not supported SubmissionStatus " + status + " in checkMode ");
                    mode = currentMode;
            }
        }
        if (mode != currentMode) {
            mMode = mode;
            if (notify) {
                onModeChanged();
            }
        }
    }

    /**
     * Keeps the auto-save task in step with the mode: in edit mode one task is scheduled to run
     * first after 30 seconds and then every 30 seconds; in view mode it is cancelled and purged
     * from the timer.
     */
    private void updateAutoSaveSchedule() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mMode == MODE_EDIT) {
            // The null check keeps a second task from being scheduled while one is already
            // running.
            if (mTimer != null && mAutoSaveTask == null) {
                mAutoSaveTask = new AutoSaveTimerTask(this);
                mTimer.scheduleAtFixedRate(mAutoSaveTask, TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(30));
            }
        } else {
            if (mAutoSaveTask != null) {
                mAutoSaveTask.cancel();
                mTimer.purge();
                mAutoSaveTask = null;
            }
        }
    }

    /**
     * The keys must match the ones read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("course_test_assignment_is_stale", mSubmissionIsStale);
        outState.putBoolean("course_test_assignment_need_save", mIsNeedSave);
        BundleUtil.saveIntoBundle(outState, "assessment_submission_bean", mSubmissionBean);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Inflates the shared layout, caches the container, indicator, footer and timer header, and
     * stores the inflater before onInflateContent so the subclass can fill mContentViewContainer
     * with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.assessments_submission_results, container, false);
        mContentViewContainer = (ViewGroup) view.findViewById(R.id.content_container);

        mSubmittingIndicator = (BbProgressIndicatorView) view.findViewById(R.id.submission_submitting_view);
        mListViewFooter = view.findViewById(R.id.test_result_questions_list_footer);
        mTimerHeader = view.findViewById(R.id.timer_header);
        mAddingFileIndicator = (BbSlidingLayout) view.findViewById(R.id.adding_file_indicator);


        mLayoutInflater = inflater;

        onInflateContent();

        return view;
    }


    /**
     * Sets up the timer header and footer buttons before the subclass hook; on recreation the
     * restored bean is drawn and auto-save rescheduled without waiting for a fetch.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTimerHeader();

        mFooterSave = (BbTextView) mListViewFooter.findViewById(R.id.list_footer_bt_save);
        mFooterSubmit = (BbTextView) mListViewFooter.findViewById(R.id.list_footer_bt_submit);
        mFooterSubmissionCount = (BbTextView) mListViewFooter.findViewById(R.id.list_footer_submission_count);
        mFooterSubmissionCountBorder = mListViewFooter.findViewById(R.id.list_footer_submission_count_border);

        mFooterSave.setOnClickListener(this);
        mFooterSubmit.setOnClickListener(this);

        onContentViewCreated();
        if (savedInstanceState != null) {
            onSubmissionFetched();
            updateAutoSaveSchedule();
        }
    }

    /**
     * Shows the non-cancelable forced-completion prompt only when the course work requires forced
     * completion, building it once; returns whether it was shown so the caller can hold back
     * starting an attempt.
     */
    private boolean showForcedCompletionDialog() {
        boolean show = false;
        if (mCourseWorkBean.isForceComplete()) {
            show = true;
            if (mForcedCompletionDialog == null) {
                mForcedCompletionDialog = new BbCustomDialog(mContext, mDialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
                mForcedCompletionDialog.setCancelable(false);
                mForcedCompletionDialog.setTitle(mResources.getString(R.string.assessments_forced_completion_dialog_title));
                mForcedCompletionDialog.setBodyText(mResources.getString(R.string.assessments_forced_completion_dialog_msg));
                mForcedCompletionDialog.setPositiveButton(mResources.getString(R.string.assessments_forced_completion_dialog_yes), new ForcedCompletionYesListener(this));
                mForcedCompletionDialog.setNegativeButton(mResources.getString(R.string.assessments_forced_completion_dialog_no), new ForcedCompletionNoListener(this));
            }
            mForcedCompletionDialog.show();
        }
        return show;
    }

    /**
     * Turns four known response codes into a blocking result dialog and returns true for them; any
     * other code, or a null response, returns false and shows nothing. A new dialog is built on
     * each non-null call. Example: a no-attempts-left code shows the message with an OK button and
     * cancels background uploads when an unsynced submission exists.
     */
    private boolean handleResponseStatus(SubmissionResponse response, int responseCode) {
        boolean handled = false;
        boolean show = false;
        if (response != null) {
            SDKResponseStatusEnum statusEnum = SDKResponseStatusEnum.getTypeFromValue(responseCode);
            mSubmissionResultDialog = new BbCustomDialog(mContext, mDialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
            mSubmissionResultDialog.setCancelable(false);
            mSubmissionResultDialog.setTitleVisible(false);
            // The forced-completion flag is cleared while a result dialog is up and restored when
            // no dialog is shown, so an unhandled code leaves it as before.
            boolean forceCompleteBackup = mIsForceComplete;
            mIsForceComplete = false;
            switch (statusEnum) {
                case SC_NO_ATTEMPT_REMAIN:
                    show = true;
                    mSubmissionResultDialog.setBodyText(mResources.getString(R.string.ta_dialog_no_attempt_remain));
                    mSubmissionResultDialog.setPositiveButton(mResources.getString(R.string.ok), new NoAttemptRemainListener(this));
                    handled = true;
                    if (mCourseWorkBean.getUnsyncedSubmission() != null) {
                        mBackendUploadService.cancelAllSubmitAndSaveInBackground(mCourseId, mCourseWorkBean.getId());
                    }
                    break;
                case SC_ATTEMPT_ALREADY_SUBMITTED:
                    show = true;
                    handled = true;
                    mSubmissionResultDialog.setBodyText(mResources.getString(R.string.ta_dialog_attempt_already_submitted));
                    mSubmissionResultDialog.setPositiveButton(mResources.getString(R.string.ta_dialog_ta_dialog_message_draft_found_in_new_attempt_confirm), new AttemptSubmittedConfirmListener(this));
                    mSubmissionResultDialog.setNegativeButton(mResources.getString(R.string.assessments_forced_completion_dialog_no), new AttemptSubmittedCancelListener(this));
                    break;
                case SC_NEW_VERSION_DRAFT_FOUND:
                    handled = true;
                    show = true;
                    mSubmissionResultDialog.setBodyText(mResources.getString(R.string.ta_dialog_message_new_draft_found));
                    // The listener receives the response so it can act on the server's newer draft
                    // after OK.
                    mSubmissionResultDialog.setPositiveButton(mResources.getString(R.string.ok), new NewDraftFoundListener(this, response));
                    break;
                case SC_DRAFT_FOUND_IN_NEW_ATTEMPT:
                    handled = true;
                    show = true;
                    mSubmissionResultDialog.setBodyText(mResources.getText(R.string.ta_dialog_message_draft_found_in_new_attempt));
                    mSubmissionResultDialog.setPositiveButton(mResources.getString(R.string.ok), new DraftInNewAttemptListener(this, response));
                    break;
            }
            if (!show) {
                mIsForceComplete = forceCompleteBackup;
            } else {
                mSubmissionResultDialog.show();
            }
        }
        return handled;
    }

    /**
     * Deep-copies the working bean by a JSON round trip, serialising under the bean's lock so a
     * concurrent replacement is not read halfway; returns null when there is no bean or the JSON
     * is empty.
     */
    protected SubmissionBean cloneSubmissionBean() {
        SubmissionBean submissionBean = null;
        if (mSubmissionBean != null) {
            String oldJson = null;
            synchronized (mSubmissionBean) {
                oldJson = BundleUtil.toJsonString(mSubmissionBean);
            }
            if (StringUtil.isNotEmpty(oldJson)) {
                submissionBean = BundleUtil.fromJsonString(oldJson, SubmissionBean.class);
            }
        }
        return submissionBean;
    }

    /**
     * Counts as having no cached data when there is no bean or the bean has no id yet.
     */
    @Override
    public boolean isWithoutCacheData() {
        return mSubmissionBean == null || mSubmissionBean.getId() == null;
    }

    /**
     * Caches the header's icon and text views, hides it until a countdown starts, and makes it
     * clickable so a tap restarts the alert window.
     */
    protected View initTimerHeader() {
        mTimerHeaderIcon = (ImageView) mTimerHeader.findViewById(R.id.list_header_icon_left);
        mTimerHeaderIcon.setImageResource(R.drawable.assessments_timed_white);
        mTimerHeaderTitle = (TextView) mTimerHeader.findViewById(R.id.list_header_title);
        mTimerHeaderSubtitle = (TextView) mTimerHeader.findViewById(R.id.list_header_subtitle);
        mTimerHeader.setVisibility(View.GONE);
        mTimerHeader.setOnClickListener(this);
        return mTimerHeader;
    }

    /**
     * Draws the timer header for the remaining seconds. countdown true restarts the five-second
     * alert window; setFromDate consumes one second from mTimeLeft. Example: 3725 s left, 10 s
     * after the alert began, gives hour 1, min 2, sec 5 in state TIMED_REST; 45 s left within the
     * window gives ONE_MINUTE_ALERT showing 45.
     */
    public void setTimerHeaderOn(boolean countdown, boolean setFromDate) {
        long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // The header shows the time left before this tick's decrement
        long timeLeft = mTimeLeft;
        if (setFromDate) {
            mTimeLeft--;
        }
        long hour, min, sec;
        hour = min = sec = 0;
        if (countdown) {
            mAlertStartTime = currentTime;
        }
        TimerState state = TimerState.ONE_MINUTE_ALERT;
        // At zero the countdown task stops and the timer-end dialog opens; the header is then
        // drawn with all fields zero.
        if (timeLeft <= 0) {
            if (mCountdownTask != null) {
                mCountdownTask.cancel();
            }
            showTimerEndDialog();
        } else if (timeLeft < TimeUnit.MINUTES.toSeconds(1)) {
            // The alert styling lasts while no more than five seconds have passed since
            // mAlertStartTime.
            if (currentTime - mAlertStartTime <= 5) {
                state = TimerState.ONE_MINUTE_ALERT;
            } else {
                state = TimerState.ONE_MINUTE_REST;
            }
            sec = timeLeft;
        } else {
            if (currentTime - mAlertStartTime <= 5) {
                state = TimerState.TIMED_ALERT;
            } else {
                state = TimerState.TIMED_REST;
            }
            hour = TimeUnit.SECONDS.toHours(timeLeft);
            min = TimeUnit.SECONDS.toMinutes(timeLeft - TimeUnit.HOURS.toSeconds(hour));
            sec = timeLeft - TimeUnit.HOURS.toSeconds(hour) - TimeUnit.MINUTES.toSeconds(min);
        }
        // At exactly 5:00 or 15:00 left the alert window restarts, so the following ticks use the
        // alert styling. Example: 300 s gives hour 0, min 5, sec 0.
        if ((min == 5 || min == 15) && hour == 0 && sec == 0) {
            mAlertStartTime = currentTime;
        }
        updateTimerHeader(state, hour, min, sec);


        // The handler is made once; the countdown task is scheduled once to run at once and then
        // every 1000 ms, and mTimer must already exist, which updateAutoSaveSchedule ensures.
        if (mUiHandler == null) {
            mUiHandler = new TimerUiHandler(this);
        }
        if (mCountdownTask == null) {
            mCountdownTask = new CountdownTimerTask(this);
            mTimer.scheduleAtFixedRate(mCountdownTask, 0, 1000);
        }
    }

    /**
     * Restarts auto-save when the layer shows again, but not after a commit or while data is
     * stale; in edit mode with a timer it also runs the expiry check.
     */
    @Override
    protected void onFragmentVisibleDelegate() {
        super.onFragmentVisibleDelegate();
        if (!mIsCommitted && !mSubmissionIsStale) {
            updateAutoSaveSchedule();
            if (mMode == MODE_EDIT && mCourseWorkBean != null && mCourseWorkBean.isTimerOn()) {
                checkTimeExpired();
            }
        }
    }

    /**
     * Only auto-save stops when the layer is hidden; the countdown task keeps running.
     */
    @Override
    protected void onFragmentInvisibleDelegate() {
        super.onFragmentInvisibleDelegate();
        cancelAutoSave();
    }

    /**
     * Restyles the header only when the state changes and rewrites the text on every call. The
     * one-minute states show seconds, TIMED_REST shows fixed text, and TIMED_ALERT picks a days,
     * hours or minutes format. Example: hour 27, min 0 gives days 1 and remainingHour 3, so the
     * days-and-hours string with 1 and 3.
     */
    private void updateTimerHeader(TimerState state, long hour, long min, long sec) {
        switch (state) {
            case ONE_MINUTE_REST:
            case ONE_MINUTE_ALERT:
                if (mTimerState != state) {
                    mTimerHeader.setBackgroundColor((state == TimerState.ONE_MINUTE_ALERT) ? mResources.getColor(R.color.red) : mResources.getColor(R.color.middle_grey));
                    mTimerHeaderIcon.setImageResource(R.drawable.assessments_timed_white);
                    mTimerHeaderTitle.setTextColor(mResources.getColor(R.color.white));
                    mTimerHeaderSubtitle.setVisibility(View.VISIBLE);
                    mTimerHeaderSubtitle.setTextColor(mResources.getColor(R.color.white));
                    mTimerHeaderSubtitle.setText(mResources.getString(mIsTest ? R.string.assessments_submission_header_timer_auto_submit_test : R.string.assessments_submission_header_timer_auto_submit_assignment));
                }
                mTimerHeaderTitle.setText(mResources.getString(R.string.assessments_submission_header_timer_one_minute, sec));
                break;
            case TIMED_REST:
                if (mTimerState != state) {
                    mTimerHeaderSubtitle.setVisibility(View.GONE);
                    mTimerHeader.setBackgroundColor(mResources.getColor(R.color.middle_grey));
                    mTimerHeaderIcon.setImageResource(R.drawable.assessments_timed_white);
                    mTimerHeaderTitle.setTextColor(mResources.getColor(R.color.white));
                }
                mTimerHeaderTitle.setText(mResources.getString(mIsTest ? R.string.assessments_submission_header_timer_resting_test : R.string.assessments_submission_header_timer_resting_assignment));
                break;
            case TIMED_ALERT:
                if (mTimerState != state) {
                    mTimerHeaderSubtitle.setVisibility(View.GONE);
                    mTimerHeader.setBackgroundColor(mResources.getColor(R.color.purple));
                    mTimerHeaderIcon.setImageResource(R.drawable.assessments_timed);
                    mTimerHeaderTitle.setTextColor(mResources.getColor(R.color.dark_grey));
                }
                long days = TimeUnit.HOURS.toDays(hour);
                if (days > 0) {
                    long remainingHour = hour - TimeUnit.DAYS.toHours(days);
                    mTimerHeaderTitle.setText(mResources.getString((remainingHour > 0) ? R.string.assessments_submission_header_timer_days_hours_remaining : R.string.assessments_submission_header_timer_days_remaining, days, remainingHour));
                } else if (hour > 0) {
                    mTimerHeaderTitle.setText(mResources.getString((min > 0) ? R.string.assessments_submission_header_timer_hours_minutes_remaining : R.string.assessments_submission_header_timer_hours_remaining, hour, min));
                } else {
                    mTimerHeaderTitle.setText(mResources.getString((sec > 0) ? R.string.assessments_submission_header_timer_minutes_seconds_remaining : R.string.assessments_submission_header_timer_minutes_remaining, min, sec));
                }
                break;
            default:
                Logr.error("AssessmentsSubmissionResultsBaseFragment", "not supported TIMER_STATE " + state + " in setTimerHeader ");
        }
        // Recorded after drawing so the next call can skip restyling for the same state.
        mTimerState = state;
    }

    /**
     * Hides the footer when submission is not allowed; otherwise the draft button switches its
     * text, font, background and size on draftEnabled, and the submit button follows
     * submitEnabled.
     */
    protected void setDraftAndSubmitButton(boolean allowSubmission, boolean draftEnabled, boolean submitEnabled) {
        if (allowSubmission) {
            mListViewFooter.setVisibility(View.VISIBLE);
            mFooterSave.setEnabled(draftEnabled);
            mFooterSave.setText(draftEnabled ? R.string.assessments_submission_bt_draft : R.string.assessments_submission_bt_draft_disable);
            if (draftEnabled) {
                mFooterSave.setText(R.string.assessments_submission_bt_draft);
                mFooterSave.setFontStyle(FontStyle.REGULAR);
                mFooterSave.setBackgroundColor(getResources().getColor(R.color.background_grey));
                mFooterSave.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.medium_front_size_mobile));
            } else {
                mFooterSave.setText(R.string.assessments_submission_bt_draft_disable);
                mFooterSave.setFontStyle(FontStyle.ITALIC);
                mFooterSave.setBackgroundColor(getResources().getColor(R.color.light_grey));
                mFooterSave.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.small_front_size_mobile));
            }
            mFooterSubmit.setEnabled(submitEnabled);
        } else {
            mListViewFooter.setVisibility(View.GONE);
        }
    }

    /**
     * The loading layer swaps this container with its loading and failure views.
     */
    @Override
    public View getContentView() {
        return mContentViewContainer;
    }

    @Override
    public String getFailedPageMessage() {
        return AssessmentsBeanUtil.getLoadingFailedMessage(getActivity());
    }

    /**
     * Sets the title, preferring the "EXTRA_TITLE" argument whenever arguments exist, and shows
     * the left icon as an info button in edit mode or a tinted back arrow in view mode, both
     * routed to onClick.
     */
    @Override
    public void populateHeaderView(View view) {
        super.populateHeaderView(view);
        String title = mCourseWorkBean.getTitle();
        mHeaderTitleView = (TextView) ViewUtil.findViewById(view, R.id.layer_header_title);
        if (getArguments() != null) {
            title = getArguments().getString("EXTRA_TITLE");
        }
        mHeaderTitleView.setText(title);

        ImageView img = (ImageView) view.findViewById(R.id.layer_header_icon_left);
        ImageView rightIcon = (ImageView) view.findViewById(R.id.layer_header_icon_right);
        if (img != null) {
            img.setOnClickListener(this);
            if (mMode == MODE_EDIT) {
                img.setImageResource(R.drawable.shared_menu_option_info);
                img.setVisibility(View.VISIBLE);
            } else {
                img.setImageResource(R.drawable.shared_icon_left_arrow);
                img.setColorFilter(getResources().getColor(R.color.navigation_menu_item_text));
                img.setVisibility(View.VISIBLE);
            }
        }

        // The right header icon is currently disabled
        if (false) {
            rightIcon.setOnClickListener(this);
            rightIcon.setImageResource(R.drawable.assessments_menu_chat_icon);
            img.setVisibility(mMode == MODE_EDIT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Because mAllowStateLoss is true, fragment commits from this layer are allowed to lose state.
     */
    @Override
    public boolean isCommitAllowStateLoss() {
        return mAllowStateLoss || super.isCommitAllowStateLoss();
    }

    /**
     * Routes taps: the timer header restarts the alert window; the left icon leaves in view mode
     * or opens the details layer in edit mode; save stops auto-save and uploads a draft; submit
     * asks for confirmation first.
     */
    @Override
    public void onClick(View v) {
        if (v == mTimerHeader) {
            setTimerHeaderOn(true, false);
        } else if (v.getId() == R.id.layer_header_icon_left) {
            if (mMode == MODE_VIEW) {
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_CANCEL.ordinal(), null);
            } else {
                Bundle args = new Bundle();
                args.putString("extra_course_id", mCourseId);
                args.putString("extra_course_title", mCourseTitle);
                args.putString("extra_test_assignment_title", mCourseWorkBean.getTitle());
                args.putInt("extra_test_assignment_type", mCourseOutlineType);
                args.putString("extra_test_assignment_id", mCourseWorkBean.getId());
                // The details layer inherits this layer's modal flag so it stacks the same way.
                args.putBoolean("EXTRA_IS_MODAL", mIsModalFragment);
                mDetailsFragment = new AssessmentsDetailsFragment();
                mDetailsFragment.setArguments(args);
                NavigationActivityStudent.getLayerConductor().addLayer(mDetailsFragment);
            }
        } else if (v.getId() == R.id.layer_header_icon_right) {
            Toast.makeText(getActivity(), "right clicked", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.list_footer_bt_save) {
            // Auto-save is stopped first so the timer cannot send another draft while this one is
            // being uploaded.
            cancelAutoSave();
            uploadSubmissionInBackground(CourseWorkOperation.SAVE_DRAFT);
        } else if (v.getId() == R.id.list_footer_bt_submit) {
            showSubmitConfirmDialog();
        }
    }

    // Increments the attempt number in the header title when a new attempt was found
    public void updateTitle() {
        String title = mCourseWorkBean.getTitle();
        if (getArguments() != null) {
            title = getArguments().getString("EXTRA_TITLE");
        }

        String attemptString = title.replaceAll("[^0-9]", "");
        if (StringUtil.isNotEmpty(attemptString) && mNewAttempFound) {
            try {
                int attemptCount = Integer.valueOf(attemptString);
                attemptCount++;
                title = title.replaceAll("[0-9]", "") + attemptCount;
            } catch (NumberFormatException nfe) {
                Logr.error("");
            }
        }

        mHeaderTitleView.setText(title);
    }

    /**
     * Built once with a cancel button; the submit listener, title and body are set again on every
     * show.
     */
    private void showSubmitConfirmDialog() {
        if (mSubmitConfirmDialog == null) {
            mSubmitConfirmDialog = new BbCustomDialog(mContext, mDialogManager, BbCustomDialog.BbCustomDialogPriority.LOW);
            mSubmitConfirmDialog.setCancelable(false);
            mSubmitConfirmDialog.setNegativeButton(mResources.getString(R.string.cancel));
        }
        mSubmitConfirmDialog.setPositiveButton(mResources.getString(R.string.submit), new SubmitConfirmListener(this));
        mSubmitConfirmDialog.setTitle(mResources.getString(mIsTest ? R.string.assessments_submission_dialog_title_submit_confirm_test : R.string.assessments_submission_dialog_title_submit_confirm_assignment));
        mSubmitConfirmDialog.setBodyText(mResources.getString(R.string.assessments_submission_dialog_msg_submit_confirm));
        mSubmitConfirmDialog.show();
    }

    /**
     * Shown only under forced completion and only while the out-of-time dialog is not up; a new
     * dialog is built each time and passed to its own OK listener.
     */
    private void showForceSubmitDialog() {
        if (!mIsForceComplete || (mOutOfTimeDialog != null && mOutOfTimeDialog.isShowing())) {
            return;
        }

        BbCustomDialog dialog = new BbCustomDialog(mContext, mDialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
        dialog.setCancelable(false);
        dialog.setPositiveButton(mResources.getString(R.string.ok_upper), new ForceSubmitOkListener(this, dialog));
        dialog.setTitle(mResources.getString(R.string.assessments_forced_completion_dialog_title));
        dialog.setBodyText(mResources.getString(R.string.assessments_submission_dialog_msg_out_of_time_force));
        dialog.show();
    }

    /**
     * Cancels only the auto-save task, leaving the timer and the countdown running; nulling it
     * lets updateAutoSaveSchedule schedule a fresh task later.
     */
    public void cancelAutoSave() {
        if (mAutoSaveTask != null) {
            mAutoSaveTask.cancel();
            mAutoSaveTask = null;
        }
    }

    /**
     * Uploads get a copy, so edits made after the call do not change what is sent.
     */
    public SubmissionBean getSubmissionBeanToUpload() {
        return cloneSubmissionBean();
    }

    /**
     * Asks before leaving edit mode; built once and reused.
     */
    protected void performExitConfirmDialogShow() {
        if (mExitConfirmDialog == null) {
            mExitConfirmDialog = new BbCustomDialog(mContext, mDialogManager, BbCustomDialog.BbCustomDialogPriority.LOW);
            mExitConfirmDialog.setPositiveButton(getResources().getString(R.string.confirm), new ExitConfirmListener(this));
            mExitConfirmDialog.setNegativeButton(getResources().getString(R.string.cancel));
            mExitConfirmDialog.setBodyText(getResources().getString(R.string.assessments_exit_confirm));
            mExitConfirmDialog.setTitle(getResources().getString(R.string.assessments_exit_confirm_title));
        }
        mExitConfirmDialog.show();
    }

    /**
     * Replies are dropped once the fragment is no longer added or has been detached; the message
     * itself is not inspected.
     */
    public boolean isCanceled(Message msg) {
        return !isAdded() || isDetached();
    }

    /**
     * A failed draft save only ends the saving state; the last auto-saved snapshot stays
     * unchanged.
     */
    public void handleSaveDraftResponseError(final BaseResponse baseResponse, final int status, final String error) {
        mIsSaving = false;

    }

    /**
     * Rebuilds the last-saved snapshot from the JSON that was sent, then asks for the server copy
     * so its modify date can be taken over.
     */
    public void handleSaveDraftResponseSuccess() {
        synchronized (mLastAutoSavedSubmissionBean) {
            mLastAutoSavedSubmissionBean = BundleUtil.fromJsonString(mLastAutoSavedSubmissionJsonStr, SubmissionBean.class);
        }
        mAssessmentsService.refreshSubmissionByIdForDate(mGetSubmissionForDateCallback.getId(), mCourseId, mCourseWorkBean.getId(), mCourseOutlineType, mSubmissionId, mPassword);
        mIsSaving = false;
    }

    /**
     * Copies the server's modify date onto both the working bean and the last-saved snapshot; both
     * must exist, and a null reply is ignored.
     */
    public void handleRefreshSubmissionByIdForDateSuccess(SubmissionBean submissionBean) {
        if (submissionBean != null) {
            mSubmissionBean.setModifyDate(submissionBean.getModifyDate());
            mLastAutoSavedSubmissionBean.setModifyDate(submissionBean.getModifyDate());
        }
    }

    /**
     * Applies the created or continued submission, hides loading with a failure page when the bean
     * is null, and marks the data fresh and needing save.
     */
    public void handleUpdateSubmissionByIdSuccess(SubmissionBean submissionBean) {
        boolean dataNotEmpty = (submissionBean != null);
        applySubmissionBean(submissionBean);
        hideLoadingView(dataNotEmpty);
        mSubmissionIsStale = false;
        mIsNeedSave = true;
    }


    /**
     * While the password dialog is up, a bean means the password worked and no bean marks it wrong
     * through the loading view.
     */
    public void handleUpdateSubmissionWithPasswordSuccess(SubmissionBean submissionBean) {
        applySubmissionBean(submissionBean);
        if (mTakePasswordDialog != null && mTakePasswordDialog.isShowing()) {
            if (submissionBean != null) {
                showPasswordOk();
            } else {
                showPasswordError();
            }
        }
        mSubmissionIsStale = false;
        mIsNeedSave = true;
    }

    /**
     * When another fetch is requested and the data is still stale, a refresh with the password is
     * sent and loading stays up; otherwise loading is hidden, and only the no-refetch path marks
     * the data fresh.
     */
    public void handleFetchSubmissionByIdSuccess(SubmissionBean submissionBean, boolean needFetchAgain) {
        boolean dataNotEmpty = (submissionBean != null);
        applySubmissionBean(submissionBean);

        if (needFetchAgain) {
            if (mSubmissionIsStale) {
                mAssessmentsService.refreshSubmissionById(mGetSubmissionCallback.getId(), mCourseId, mCourseWorkBean.getId(),
                        mCourseOutlineType, mSubmissionId, mPassword);
            } else {
                hideLoadingView(dataNotEmpty);
            }
        } else {
            hideLoadingView(dataNotEmpty);
            mSubmissionIsStale = false;
        }
    }

    /**
     * Unhandled codes re-enable the password fields and show the error only while its loading view
     * is on screen.
     */
    public void handleUpdateSubmissionWithPasswordError(SubmissionResponse submissionResponse, int status, String errorMessage) {
        if (!handleResponseStatus(submissionResponse, status)) {
            setPasswordFieldsEnabled(true);
            if (mPasswordLoadingView != null && mPasswordLoadingView.isShown()) {
                showPasswordError();
            }
        }
    }

    public void handleRefreshSubmissionByIdForDataError(SubmissionResponse submissionResponse, int status, String errorMessage) {

    }

    /**
     * Unhandled codes show the failure page and mark the data stale so the next fetchData retries.
     */
    public void handleCommonResponseError(SubmissionResponse submissionResponse, int status, String errorMessage) {
        if (!handleResponseStatus(submissionResponse, status)) {
            onResponseError(status, errorMessage);
            mSubmissionIsStale = true;
        }
    }

    /**
     * Always consumes the key; after a commit it does nothing, in edit mode with loaded data it
     * asks to confirm, and otherwise it finishes with the cancel result.
     */
    @Override
    public boolean onBackKey() {
        if (!mIsCommitted) {
            if ((mMode == MODE_EDIT) && mIsDataLoaded) {
                performExitConfirmDialogShow();
            } else {
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_CANCEL.ordinal(), null);
            }
        }
        return true;
    }

    /**
     * Built once, so the title and the status given to the OK listener come from the first call
     * and are reused later. The OK button starts disabled.
     */
    private void showPasswordDialog(Constants.SubmissionStatus status) {
        if (mTakePasswordDialog == null) {
            mTakePasswordDialog = new BbCustomDialog(mContext, R.layout.assessments_submission_take_test_dialog_include, mDialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
            mTakePasswordDialog.setCancelable(false);
            // Statuses other than NEW and DRAFT leave the title as 0.
            int title = 0;
            switch (status) {
                case NEW:
                    title = (mIsTest ? R.string.assessments_take_test_password_dialog_title : R.string.assessments_take_assignment_password_dialog_title);
                    break;
                case DRAFT:
                    title = (mIsTest ? R.string.assessments_continue_test_password_dialog_title : R.string.assessments_continue_assignment_password_dialog_title);
                    break;
                default:
                    break;
            }
            mTakePasswordDialog.setTitle(getString(title));
            mPasswordEditText = (BbEditText) mTakePasswordDialog.getCustomView().findViewById(R.id.password);
            mPasswordLoadingView = (BbLoadingView) mTakePasswordDialog.getCustomView().findViewById(R.id.animation_password);
            mPasswordLoadingView.setColorStyle(BbLoadingView.ColorStyle.MAGENTA_GREEN);
            mPasswordLoadingView.setListener(this);
            mPasswordEditText.setOnClickListener(new PasswordClickListener(this));
            mPasswordEditText.addTextChangedListener(new PasswordTextWatcher(this));
            mTakePasswordDialog.setPositiveButton(mResources.getString(R.string.ok_upper), new PasswordOkListener(this, status));
            mTakePasswordDialog.enablePositiveButton(false);
            mTakePasswordDialog.setNegativeButton(mResources.getString(R.string.cancel), new PasswordCancelListener(this));
        }
        mTakePasswordDialog.show();
    }


    /**
     * A finished countdown means the password was accepted, so the dialog closes and the content
     * is drawn; otherwise the fields are unlocked for another try.
     */
    @Override
    public void onBbLoadingAnimationFinish(boolean countdownFinished) {
        if (countdownFinished) {
            mTakePasswordDialog.dismiss();
            onSubmissionFetched();
            showForceSubmitDialog();
        } else {
            setPasswordFieldsEnabled(true);
        }
    }


    /**
     * Does nothing until the password dialog has been built.
     */
    public void setPasswordFieldsEnabled(boolean enable) {
        if (mTakePasswordDialog != null) {
            mPasswordEditText.setEnabled(enable);
            mTakePasswordDialog.getPositiveButton().setEnabled(enable);
            mTakePasswordDialog.getNegativeButton().setEnabled(enable);
        }
    }


    /**
     * Stops auto-save and, unless forced completion applies, shows the out-of-time dialog and
     * posts a message to the timer-end handler after 5000 ms.
     */
    protected void showTimerEndDialog() {
        cancelAutoSave();
        if (!mIsForceComplete) {
            Handler handler = new TimerEndHandler(this);
            if (mOutOfTimeDialog == null) {
                mOutOfTimeDialog = new BbCustomDialog(mContext, mDialogManager, BbCustomDialog.BbCustomDialogPriority.HIGH);
                mOutOfTimeDialog.setCancelable(false);
                mOutOfTimeDialog.setTitle(getString(R.string.assessments_submission_dialog_title_out_of_time_force));
                mOutOfTimeDialog.setBodyText(getString(R.string.assessments_submission_dialog_msg_out_of_time_force));
                mOutOfTimeDialog.setPositiveButton(mResources.getString(R.string.ok), new TimerEndOkListener(this, handler));
            }
            mOutOfTimeDialog.show();
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Called from onViewCreated after the footer is wired up.
     */
    protected abstract void onContentViewCreated();

    /**
     * Called from onCreateView after mContentViewContainer and mLayoutInflater are set.
     */
    protected abstract void onInflateContent();

    /**
     * Called whenever a bean has been applied and no password dialog is showing, after a password
     * animation completes, and on view recreation.
     */
    protected abstract void onSubmissionFetched();

    /**
     * Commits the submission: marks it committed, closes the editing dialog and any details layer
     * on top, disables both footer buttons, shows the indicator, sends a copy of the bean to the
     * background service, and posts a completion runnable on the indicator after 2000 ms.
     */
    public void uploadSubmissionInBackground(Constants.CourseWorkOperation type) {
        mIsCommitted = true;
        if (mBaseAssessmentsEditTextDialog != null && mBaseAssessmentsEditTextDialog.isShowing()) {
            mBaseAssessmentsEditTextDialog.dismiss();
        }
        if (mDetailsFragment != null && mDetailsFragment.isOnTheTop()) {
            mDetailsFragment.finish();
        }
        mFooterSave.setEnabled(false);
        mFooterSubmit.setEnabled(false);
        showSavingIndicator(type);
        BackendUploadService backendUploadService = ServiceManager.getInstance().get(BackendUploadServiceSdk.class);
        if (type == CourseWorkOperation.SAVE_DRAFT) {
            backendUploadService.saveDraftInBackend(mCourseId, mCourseWorkBean.getId(), mCourseOutlineType, getSubmissionBeanToUpload());
        } else {
            backendUploadService.submitInBackground(mCourseId, mCourseWorkBean.getId(), mCourseOutlineType, getSubmissionBeanToUpload());
        }

        mSubmittingIndicator.postDelayed(new UploadFinishedRunnable(this, type), 2000);
    }

    /**
     * Cancels the timer with both tasks, stops the indicator, unregisters service callbacks and
     * closes all dialogs before the parent teardown.
     */
    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        if (mSubmittingIndicator != null) {
            mSubmittingIndicator.stopAnimation();
        }

        unregisterServiceHandlers();

        dismissDialog(mSubmitConfirmDialog);
        dismissDialog(mTakePasswordDialog);
        dismissDialog(mSubmissionResultDialog);
        dismissDialog(mExitConfirmDialog);
        dismissDialog(mForcedCompletionDialog);
        dismissDialog(mOutOfTimeDialog);


        if (mBaseAssessmentsEditTextDialog != null && mBaseAssessmentsEditTextDialog.isShowing()) {
            mBaseAssessmentsEditTextDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Only dismisses a dialog that exists and is on screen.
     */
    private void dismissDialog(BbCustomDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces the working bean and seeds the last-saved snapshot from it only the first time, so
     * later replies do not overwrite the snapshot.
     */
    private void setSubmissionBean(SubmissionBean submissionBean) {
        if (mSubmissionBean != null) {
            synchronized (mSubmissionBean) {
                mSubmissionBean = submissionBean;
            }
        } else {
            mSubmissionBean = submissionBean;
        }
        if (mLastAutoSavedSubmissionBean == null) {
            mLastAutoSavedSubmissionBean = cloneSubmissionBean();
        }
    }

    /**
     * Takes a reply bean: keeps its id when present, stores it, recomputes the mode and auto-save
     * schedule, and draws it unless the password dialog is showing, where
     * onBbLoadingAnimationFinish draws it after the animation. A null bean is only logged.
     */
    private void applySubmissionBean(SubmissionBean submissionBean) {
        if (submissionBean != null) {
            if (StringUtil.isNotEmpty(submissionBean.getId())) {
                mSubmissionId = submissionBean.getId();
            }
            setSubmissionBean(submissionBean);
            updateMode(true);
            updateAutoSaveSchedule();
            if (mTakePasswordDialog == null || !mTakePasswordDialog.isShowing()) {
                onSubmissionFetched();
                showForceSubmitDialog();
            }
            mIsDataLoaded = true;
        } else {
            Logr.warn("mSubmissionBean is null");
        }
    }

    /**
     * Fades the indicator in over 250 ms with the saving or submitting wording; an id of 0 leaves
     * the text empty. Making it clickable keeps taps from reaching the content below.
     */
    private void showSavingIndicator(Constants.CourseWorkOperation type) {
        mSubmittingIndicator.setTextColor(mResources.getColor(R.color.dark_grey));
        mSubmittingIndicator.setText("");
        mSubmittingIndicator.animate().alpha(1.f).setDuration(250);
        int id = 0;
        switch (type) {
            case SAVE_DRAFT:
                id = (mIsTest ? R.string.assessments_submission_process_saving_test : R.string.assessments_submission_process_saving_assignment);
                break;
            case SUBMIT:
                id = (mIsTest ? R.string.assessments_submission_process_submitting_test : R.string.assessments_submission_process_submitting_assignment);
                break;
        }
        if (id > 0) {
            mSubmittingIndicator.setText(mResources.getString(id));
        }
        mSubmittingIndicator.startLoading();
        mSubmittingIndicator.setClickable(true);
        mSubmittingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error state in the loading view and tags the field as incorrect.
     */
    private void showPasswordError() {
        mPasswordLoadingView.setError();
        mPasswordEditText.setTag(mTagPasswordIncorrect);
    }

    /**
     * Shows the success state, whose finished animation leads to onBbLoadingAnimationFinish, and
     * tags the field as correct.
     */
    private void showPasswordOk() {
        mPasswordLoadingView.setOk();
        mPasswordEditText.setTag(mTagPasswordCorrect);
    }
}
