/*
 * Shows one test or assignment as a pager of one or two pages and overlays a sliding submitting
 * view that follows uploads of that item. onCreate reads the ids from the arguments and then runs
 * initServices, which registers courseWorkCallbackHandler with AssessmentsService and binds the
 * upload service; fetchData asks for the item through that handler. Once courseWorkBean is set,
 * updateCourseInfo copies the course name, colour and title and has the adapter rebuild its pages.
 * Upload progress arrives through onProgressUpdate while the fragment is registered between
 * onStart and onStop, and is either applied at once or parked in progressBean until the fragment
 * is visible. isStale is shared by loading, refresh and initial page selection, and it is kept
 * across recreation through the saved instance state.
 */
package com.melnofen.android.bblearnassessments.fragment;

import android.animation.ObjectAnimator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsBeanUtil;
import com.melnofen.android.bblearnassessments.util.StartSubmissionHelper;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$ActivePattern;
import com.melnofen.android.bblearnassessments.view.AssessmentsSubmittingView$OnAnimationFinishListener;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.service.AssessmentsService;
import com.melnofen.android.bbstudentshared.service.TestsAssignmentsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.UploadServiceManager;
import com.melnofen.android.bbstudentshared.service.UploadServiceManager$UploadServiceInterface;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.queue.bean.CourseWorkSubmissionProgressBean;

import unnamed.AnimationFinishHandler;
import unnamed.LoadingRevealListener;
import unnamed.CourseWorkCallbackHandler;
import unnamed.AnimatorEndListener;
import unnamed.SubmissionHolder;

/**
 * Implements the upload service client interface, so onProgressUpdate receives progress only while
 * this fragment is registered, which is from onStart until onStop.
 */
public class AssessmentsViewPagerFragment
        extends ViewPagerFragmentWithLoading<CourseWorkBean>
        implements UploadServiceManager$UploadServiceInterface {
    /**
     * Both page indexes are used by getItemImpl and getPageTitle; the grades page exists only when
     * getCount returns 2.
     */
    public static final int PAGE_INDEX_OVERVIEW = 0;
    public static final int PAGE_INDEX_GRADES = 1;

    /**
     * Static nested adapter that keeps an explicit reference to the parent fragment, so it can
     * read courseName and courseColor into page arguments and store the created grades page in
     * gradesFragment.
     */
    public static class CourseTestAssignmentPagerAdapter extends ViewPagerBaseAdapter<CourseWorkBean> {
        /**
         * Replaced by dataUpdated; while it is null the pager shows zero pages.
         */
        private CourseWorkBean courseWorkBean;
        final AssessmentsViewPagerFragment parentFragment;

        public CourseTestAssignmentPagerAdapter(AssessmentsViewPagerFragment parentFragment, FragmentManager fm,
                                                CourseWorkBean courseWorkBean) {
            super(fm, parentFragment);

            this.parentFragment = parentFragment;
            this.courseWorkBean = courseWorkBean;
        }

        @Override
        public int getCount() {
            if (courseWorkBean == null) {
                return 0;
            }
            if (courseWorkBean.getLocalObjectState() == Constants.GradedItemState.MISSED.value()
                    || courseWorkBean.getLocalObjectState() == Constants.GradedItemState.MISSED_GRADED.value()
                    || courseWorkBean.getGrade() != null
                    || CollectionUtil.isNotEmpty(courseWorkBean.getSubmissions())) {
                return 2;
            } else {
                // single page
                return 1;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItemImpl(int i) {
            Fragment f = new Fragment();
            if (courseWorkBean != null) {
                switch (i) {
                    case PAGE_INDEX_OVERVIEW:
                        f = new AssessmentsOverviewFragment();
                        Bundle args = new Bundle();
                        // courseName and courseColor are read when the page is built, so
                        // updateCourseInfo sets them before it triggers the rebuild.
                        BundleUtil.saveIntoBundle(args, "extra_item_data", courseWorkBean, courseWorkBean.getClass());
                        args.putString("extra_course_title", parentFragment.courseName);
                        args.putString("extra_section_name", getPageTitle(i).toString());
                        args.putString("extra_course_color", parentFragment.courseColor);
                        f.setArguments(args);
                        break;
                    case PAGE_INDEX_GRADES:
                        // The grades page is also stored on the parent so
                        // setGradeSubmissionEnabled can reach it; each rebuild replaces the stored
                        // reference.
                        parentFragment.gradesFragment = new AssessmentsGradesSubmissionsFragment();
                        args = new Bundle();
                        BundleUtil.saveIntoBundle(args, "extra_item_data", courseWorkBean, courseWorkBean.getClass());
                        args.putString("extra_section_name", getPageTitle(i).toString());
                        args.putString("extra_course_color", parentFragment.courseColor);

                        // Submission starts enabled here; applyUploadState turns it off while an
                        // upload is still running.
                        args.putBoolean("extra_grade_submission_enabled", true);
                        parentFragment.gradesFragment.setArguments(args);
                        f = parentFragment.gradesFragment;
                        break;
                    default:
                }
            } else {
                Logr.debug("CourseWorkBean is null");
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title;
            switch (position) {
                case PAGE_INDEX_OVERVIEW:
                    title = parentFragment.getString(R.string.assessments_details_information_page_title);
                    break;
                case PAGE_INDEX_GRADES:
                    title = parentFragment.getString(R.string.assessments_grade_submissions_page_title);
                    break;
                default:
                    title = super.getPageTitle(position);
                    break;
            }
            return title;
        }

        @Override
        public void dataUpdated(CourseWorkBean bean) {
            if(bean != null) {
                this.courseWorkBean = bean;
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Bundle key under which isStale survives fragment recreation.
     */
    private static final String IS_STALE_KEY = "course_test_assignment_is_stale";
    public AssessmentsService assessmentsService;
    private CourseWorkCallbackHandler courseWorkCallbackHandler;
    private BbViewPager viewPager;
    public CourseWorkBean courseWorkBean;
    /**
     * While true, updateCourseInfo leaves the loading view up and notifyListPagerDataChangedImpl
     * keeps initPageNum; it is set on first creation and by refreshData.
     */
    public boolean isStale;
    private View toastContainer;
    private TextView headerTitle;

    public String courseId;
    /**
     * Package-private so the nested adapter can copy it into page arguments.
     */
    String courseName; // package private
    String courseColor; // package private
    public String courseWorkId;
    private String courseWorkTitle;

    /**
     * Set only when the adapter builds the grades page, so it stays null while the pager has a
     * single page.
     */
    AssessmentsGradesSubmissionsFragment gradesFragment; // package private

    private ViewGroup pagerContainer; // contain viewpager & submittingView

    // whether one is added to the last submission number shown while uploading
    private boolean needBumpUpSubmitCount = false;
    /**
     * Operation value (SUBMIT or SAVE_DRAFT) that applyProgress uses to choose the view pattern;
     * it is taken from the fragment result or from the item's last operation.
     */
    private int submissionMode;

    private UploadServiceManager uploadServiceManager;
    private AssessmentsSubmittingView$OnAnimationFinishListener animationFinishHandler;

    private AssessmentsSubmittingView submittingView;
    /**
     * Latest progress received while the fragment was not visible; applied and cleared in
     * onFragmentVisibleDelegate or on a successful fragment result.
     */
    private CourseWorkSubmissionProgressBean progressBean;
    private SubmissionHolder submissionHolder;
    /**
     * -1 means no page to jump to; otherwise it comes from the arguments and is cleared once data
     * is not stale.
     */
    private int initPageNum = -1;

    @Override
    public boolean isBaseLayer() {
        return false;
    }


    /**
     * The same handler serves both the GET and the REFRESH action and is removed for both in
     * onDestroy. The upload service is started and bound here, while client registration waits for
     * onStart.
     */
    private void initServices() {
        assessmentsService = ServiceManagerBase.getInstance().get(AssessmentsService.class);
        courseWorkCallbackHandler = new CourseWorkCallbackHandler(this);
        assessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.GET_COURSE_WORK_BY_ID,
                courseWorkCallbackHandler);
        assessmentsService.addHandler(TestsAssignmentsServiceCallbackActions.REFRESH_COURSE_WORK_BY_ID,
                courseWorkCallbackHandler);

        uploadServiceManager = UploadServiceManager.getInstance(getActivity());
        uploadServiceManager.startAndBindService();

        animationFinishHandler = new AnimationFinishHandler(this);
    }

    @Override
    public void fetchData() {
        super.fetchData();
        assessmentsService.getCourseWorkById(courseWorkCallbackHandler.getId(), courseId, courseWorkId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("extra_course_id");
            courseWorkTitle = bundle.getString("extra_test_assignment_title");
            courseWorkId = bundle.getString("extra_test_assignment_id");
            initPageNum = bundle.getInt("extra_course_init_page_num", initPageNum);
        } else {
            Logr.error("No test assignment title sent in through args to " + getClass().getSimpleName());
        }
        // Without saved state the data counts as stale, so the first load keeps the loading view
        // up.
        if (savedInstanceState != null) {
            isStale = savedInstanceState.getBoolean(IS_STALE_KEY);
        } else {
            isStale = true;
        }

        // Runs after the ids are read so that later fetches have courseId and courseWorkId.
        initServices();
    }

    @Override
    public void onDestroy() {
        assessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.GET_COURSE_WORK_BY_ID, courseWorkCallbackHandler);
        assessmentsService.removeHandler(TestsAssignmentsServiceCallbackActions.REFRESH_COURSE_WORK_BY_ID, courseWorkCallbackHandler);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager is null only if initServices did not run.
        if (uploadServiceManager != null) {
            uploadServiceManager.registerClient(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_STALE_KEY, isStale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.assessments_view_pager, container, false);

        viewPager = (BbViewPager) v.findViewById(R.id.pager);
        pagerContainer = (ViewGroup) v.findViewById(R.id.view_pager_container);

        // The bean may still be null here, which gives an adapter with zero pages until
        // notifyListPagerDataChangedImpl supplies data.
        mBaseAdapter = new CourseTestAssignmentPagerAdapter(this, getFragmentManager(), this.courseWorkBean);
        // set the viewpager id before attaching the adapter
        this.viewPager.setId(this.getViewPagerId(savedInstanceState));
        this.viewPager.setAdapter(this.mBaseAdapter);

        // The toast container and the submitting view sit inside pagerContainer, which
        // getContentView returns as the content area.
        toastContainer = pagerContainer.findViewById(R.id.toast_container);
        submittingView = (AssessmentsSubmittingView) pagerContainer.findViewById(R.id.slide_view);
        headerTitle = (TextView) v.findViewById(R.id.layer_header_title);

        return v;
    }

    @Override
    public void onStop() {
        if (uploadServiceManager != null) {
            uploadServiceManager.unRegisterClient(this);
        }

        super.onStop();
    }

    @Override
    protected void onPageScrolledImpl(int position, int positionOffsetPixels) {
        super.onPageScrolledImpl(position, positionOffsetPixels);

        if(position == 0 && toastContainer != null) {
            toastContainer.setX(-positionOffsetPixels);
        }
    }

    @Override
    public View getContentView() {
        return pagerContainer;
    }

    @Override
    public boolean isWithoutCacheData() {
        return this.courseWorkBean == null || this.courseWorkBean.getId() == null;
    }

    @Override
    public String getFailedPageMessage() {
        return AssessmentsBeanUtil.getLoadingFailedMessage(getActivity());
    }

    /**
     * Slides the submitting view in or out with no end listener.
     */
    public void slideSubmittingView(boolean isShow) {
        animateSubmittingView(isShow, null);
    }

    /**
     * Animates the view's y from its current value to 0 to show it, or to its own height to hide
     * it, over 200 ms. For example, a view 150 px high is moved to y = 150 when hidden. It is made
     * visible first so the slide can be seen, and it stays VISIBLE after hiding, only moved down.
     * The listener is attached before start so it sees the end.
     */
    private void animateSubmittingView(boolean isShow, AnimatorEndListener listener) {
        if (submittingView == null) {
            return;
        }

        submittingView.setVisibility(View.VISIBLE);
        float orgY = submittingView.getY();

        int newY = isShow ? 0 : submittingView.getHeight();
        ObjectAnimator anim = ObjectAnimator.ofFloat(submittingView, "y", new float[]{orgY, newY});
        anim.setDuration(200);

        if (listener != null) {
            anim.addListener(listener);
        }

        anim.start();
    }

    @Override
    protected void onFragmentInvisibleDelegate() {
        super.onFragmentInvisibleDelegate();

        setSilence(true);
    }

    @Override
    protected void onFragmentVisibleDelegate() {
        super.onFragmentVisibleDelegate();

        if (progressBean != null) {
            applyProgress(progressBean);
            progressBean = null;
        }
    }

    // restores the submitting view from the course work's unsynced submission state
    public void updateSubmittingState() {
        // Stays false unless a branch below finds something to show; the final slide then hides
        // the view. Nothing slides when the bean or the view is null.
        boolean slideIn = false;

        if (courseWorkBean != null && submittingView != null) {

            // An overdue item, or one that is neither an assignment nor a test, leaves the view
            // hidden.
            if (!AssessmentsBeanUtil.isCourseWorkOverDue(courseWorkBean)) {
                int courseOutLineType = courseWorkBean.getCourseOutLineType();
                if (courseOutLineType == StudentConstantEnum.CourseOutlineType.ASSIGNMENT.value() ||
                        courseOutLineType == StudentConstantEnum.CourseOutlineType.TEST.value()) {

                    SubmissionBean unsyncedSubmission = courseWorkBean.getUnsyncedSubmission();
                    // With nothing unsynced, the view offers CONTINUE when the last submission was
                    // a draft and CREATE otherwise; a null holder, meaning no attempt is left,
                    // keeps it hidden.
                    if (unsyncedSubmission == null) {
                        submissionHolder = createSubmissionHolder(courseWorkBean);
                        if (submissionHolder != null) {
                            AssessmentsBeanUtil.CourseWorkBeanParameter param =
                                    SubmissionHolder.getParameter(submissionHolder);
                            AssessmentsSubmittingView$ActivePattern pattern = param.misLastSubmitDraft ?
                                    AssessmentsSubmittingView$ActivePattern.CONTINUE : AssessmentsSubmittingView$ActivePattern.CREATE;
                            submittingView.setActivePattern(pattern, param.mLastSubmissionNum, submissionHolder);
                            slideIn = true;
                        }
                    } else {
                        // An unsynced submission with an SC_OK failed reason is treated as still
                        // queued, so the view shows running with the item's last operation until
                        // progress arrives.
                        if (courseWorkBean.getFailedReason() == Constants.SDKResponseStatusEnum.SC_OK.value()) {
                            // no failure recorded, so show the submitting view as running
                            // and wait for callback to update the submitting view
                            submissionMode = courseWorkBean.getLastOperation();
                            applyUploadState(Constants.QueueingObjectStateType.RUNNING.value(), submissionMode, 0);
                            slideIn = true;
                        } else {
                            // A recorded failure marks the holder's last submission as the
                            // unsynced draft and shows a failed SUBMIT or SAVE pattern; an unknown
                            // operation is only logged and the view stays hidden.
                            submissionHolder = createSubmissionHolder(courseWorkBean);
                            if (submissionHolder != null) {
                                SubmissionHolder.getParameter(submissionHolder).mLastSubmissionBean = unsyncedSubmission;
                                SubmissionHolder.getParameter(submissionHolder).misLastSubmitDraft = true;
                                int operation = courseWorkBean.getLastOperation();
                                if (operation == Constants.CourseWorkOperation.SUBMIT.value()) {
                                    submittingView.setActiveFailed(AssessmentsSubmittingView$ActivePattern.SUBMIT, submissionHolder);
                                    slideIn = true;
                                } else if (operation == Constants.CourseWorkOperation.SAVE_DRAFT.value()) {
                                    submittingView.setActiveFailed(AssessmentsSubmittingView$ActivePattern.SAVE, submissionHolder);
                                    slideIn = true;
                                } else {
                                    Logr.error("AssessmentsViewPagerFragment", "unknown operation type in Coursework");
                                }
                            }
                        }
                    }
                }
            }

            slideSubmittingView(slideIn);
        }
    }

    /**
     * Returns null when the item is overdue, is not an assignment or test, or has no attempt left.
     * A draft always gets a holder. Otherwise, with a maximum of 2, a last number of 3 and no
     * additional attempt, the result is null, while a last number of 2 gives a holder. A negative
     * maximum skips that check.
     */
    private SubmissionHolder createSubmissionHolder(CourseWorkBean courseWorkBean) {
        SubmissionHolder holder = null;
        if (!AssessmentsBeanUtil.isCourseWorkOverDue(courseWorkBean)) {
            int courseOutLineType = courseWorkBean.getCourseOutLineType();
            if (courseOutLineType == StudentConstantEnum.CourseOutlineType.ASSIGNMENT.value() ||
                    courseOutLineType == StudentConstantEnum.CourseOutlineType.TEST.value()) {
                AssessmentsBeanUtil.CourseWorkBeanParameter param = AssessmentsBeanUtil.getCourseWorkBeanParameter(courseWorkBean);
                boolean lastIsDraft = param.misLastSubmitDraft;
                int lastNum = param.mLastSubmissionNum;
                if (lastIsDraft) {
                    holder = new SubmissionHolder(this, courseWorkBean, param);
                } else {
                    if (courseWorkBean.getMaxNumberOfSubmission() >= 0 &&
                            lastNum > courseWorkBean.getMaxNumberOfSubmission() &&
                            !courseWorkBean.isHasAdditionalAttempt()) {
                        // no attempts left
                    } else {
                        // A new attempt is never a draft, so the flag is forced off before the
                        // holder is built.
                        param.misLastSubmitDraft = false;
                        holder = new SubmissionHolder(this, courseWorkBean, param);
                    }
                }
            }
        }

        return holder;
    }

    /**
     * Hides the overlay and stores the mapped reason in mResponseStatus for showBottomError;
     * network errors get a save-specific or submit-specific style instead.
     */
    private void handleSaveSubmitError(int reason, boolean isSaveDraft) {
        slideSubmittingView(false);
        mResponseStatus = ResponseStatusEnum.typeOfValue(reason);
        if (mResponseStatus == ResponseStatusEnum.SC_NETWORK_ERROR) {
            showSaveSubmitNetworkError(isSaveDraft);
        } else {
            showBottomError();
        }
    }

    protected void showSaveSubmitNetworkError(boolean isSaveDraft) {
        // Picks the save or submit variant of the network error style from the flag.
        mBottomError.setErrorStyle(isSaveDraft ? BbBottomSlidingErrorView.ErrorStyle.TA_NETWORK_ERROR_SAVE :
                BbBottomSlidingErrorView.ErrorStyle.TA_NETWORK_ERROR_SUBMIT);
        mBottomError.slideIn(BbSlidingLayout.SlidingType.FROM_BOTTOM);
    }

    @Override
    public void showBottomError() {
        BbBottomSlidingErrorView.ErrorStyle sytle = null;
        switch (mResponseStatus) {
            case SC_NETWORK_ERROR:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_NETWORK_ERROR;
                break;
            case SC_INVALID_JSON:
            case SC_REQUEST_ERROR:
            case SC_SERVER_ERROR:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_SERVER_ERROR;
                break;
            case SC_NO_ATTEMPT_REMAIN:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_NO_ATTEMPT_REMAIN;
                break;
            case SC_ATTEMPT_ALREADY_SUBMITTED:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_ATTEMPT_ALREADY_SUBMITTED;
                break;
            case SC_NEW_VERSION_DRAFT_FOUND:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_NEW_VERSION_DRAFT_FOUND;
                break;
            case SC_DRAFT_FOUND_IN_NEW_ATTEMPT:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_DRAFT_FOUND_IN_NEW_ATTEMPT;
                break;
            case SC_FORBIDDEN:
                sytle = BbBottomSlidingErrorView.ErrorStyle.TA_SC_FORBIDDEN;
                break;
            case SC_NEED_AUTHORIZATION:
                // keep the current error style
                break;
            default:
                sytle = BbBottomSlidingErrorView.ErrorStyle.LOADING_ERROR;
                break;
        }
        if (sytle != null) {
            mBottomError.setErrorStyle(sytle);
        }
        mBottomError.slideIn(BbSlidingLayout.SlidingType.FROM_BOTTOM);
    }

    public void updateCourseInfo() {
        // Does nothing until the bean and its course are present. headerTitle must already exist,
        // so this needs onCreateView to have run. Only when the data is not stale does it hide the
        // loading view and slide the submitting view out with a LoadingRevealListener. The final
        // notify rebuilds the pages with the new name and colour.
        if (courseWorkBean != null) {
            if (courseWorkBean.getCourse() != null) {
                courseName = courseWorkBean.getCourse().getName();
                courseWorkTitle = courseWorkBean.getTitle();
                courseColor = courseWorkBean.getCourse().getColor();
                headerTitle.setText(courseWorkTitle);
                if (!isStale) {
                    hideLoadingView(true);
                    animateSubmittingView(false, new LoadingRevealListener(this));
                }
                notifyListPagerDataChanged();
            }
        }
    }

    @Override
    public void populateHeaderView(View v) {
        super.populateHeaderView(v);

        // Shows the title from the arguments until updateCourseInfo replaces it with the bean's
        // title.
        headerTitle.setText(courseWorkTitle);
    }

    @Override
    protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResultDelegate(requestCode, resultCode, data);

        if (requestCode == FeatureFactoryStudentBase.FeatureRequestCode.TAKE_ASSESSMENTS.ordinal()) {
            if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_SUCCESS.ordinal() &&
                    data != null) {
                if (!uploadServiceManager.isUploadServiceBound()) {
                    uploadServiceManager.startAndBindService();
                }
                // Stored because later progress updates carry no operation, and applyProgress
                // reads it from here.
                submissionMode = data.getInt("extra_submission_mode",
                            Constants.CourseWorkOperation.SAVE_DRAFT.value());
                needBumpUpSubmitCount = data.getBoolean("extra_need_bump_up_submit_count", false);
                if (progressBean != null) {
                    applyProgress(progressBean);
                    progressBean = null;
                } else {
                    applyUploadState(Constants.QueueingObjectStateType.RUNNING.value(), submissionMode, 0);
                }

                slideSubmittingView(true);

            } else if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_FAILED.ordinal()) {
                // assessment update failed
                slideSubmittingView(false);
                refreshData();
            } else if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.ASSESSMENTS_UPDATE_CANCEL.ordinal()) {
                // update cancelled, we just check the state
                updateSubmittingState();
            }
        }
    }

    public void refreshData() {
        // Marking the data stale first keeps the loading view up and keeps initPageNum until fresh
        // data arrives.
        isStale = true;
        fetchData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from a test opened in the browser refetches the item whatever the result code.
        if (requestCode == StartSubmissionHelper.ACTIVITY_REQUEST_ID_START_TEST_IN_BROWSER) {
            refreshData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void notifyListPagerDataChangedImpl() {
        if (this.viewPager.getAdapter() == null) {
            this.mBaseAdapter = new CourseTestAssignmentPagerAdapter(this, getFragmentManager(), this.courseWorkBean);
            this.viewPager.setAdapter(this.mBaseAdapter);
        } else {
            this.mBaseAdapter.dataUpdated(this.courseWorkBean);
        }

        // navigate to the page index from the fragment argument, then clear it once the data is not stale
        if (initPageNum >= 0 && initPageNum <= mBaseAdapter.getCount()) {
            // The second argument makes the pager scroll to the page instead of jumping.
            viewPager.setCurrentItem(initPageNum, true);

            if (!isStale) {
                initPageNum = -1;
            }
        }
    }

    @Override
    public void onProgressUpdate(CourseWorkSubmissionProgressBean progressBean) {
        if (StringUtil.equals(progressBean.getCourseWorkId(), courseWorkId) && isAdded()) {
            if (getUserVisibleHint()) {
                // if ui is visible, no need to wait
                this.progressBean = null;
                applyProgress(progressBean);
            } else {
                this.progressBean = progressBean;
            }
        }
    }

    private void applyProgress(final CourseWorkSubmissionProgressBean progressBean) {
        // The operation comes from submissionMode, not from the progress bean, while the state and
        // failed reason come from the bean.
        applyUploadState(progressBean.getCourseWorkState(), submissionMode, progressBean.getFailedReason());
    }

    private void applyUploadState(int courseWorkState, int operation, int failedReason) {
        // Any operation other than SUBMIT or SAVE_DRAFT leaves pattern null, so the view is
        // untouched and grade submission stays enabled. The shown number is the last submission
        // number plus one when needBumpUpSubmitCount is set; for example 2 becomes 3. SUCCESS
        // plays the success state with animationFinishHandler, FAILED hides the view and reports
        // the error, and any other state shows the pattern as in progress with grade submission
        // disabled.
        if (courseWorkBean == null) {
            Logr.debug("onBackendUploading CourseWorkBean is null");
        } else {
            AssessmentsSubmittingView$ActivePattern pattern = null;

            if (operation == Constants.CourseWorkOperation.SUBMIT.value()) {
                pattern = AssessmentsSubmittingView$ActivePattern.SUBMIT;
            } else if (operation == Constants.CourseWorkOperation.SAVE_DRAFT.value()) {
                pattern = AssessmentsSubmittingView$ActivePattern.SAVE;
            }

            boolean isForSubmit = true;
            if (pattern != null) {
                int subNum = AssessmentsBeanUtil.getLastSubmissionNum(courseWorkBean) + (needBumpUpSubmitCount ? 1 : 0);
                if (courseWorkState == Constants.QueueingObjectStateType.SUCCESS.value()) {
                    submittingView.setActiveSuccess(pattern, subNum, animationFinishHandler);
                } else if (courseWorkState == Constants.QueueingObjectStateType.FAILED.value()) {
                    slideSubmittingView(false);
                    handleSaveSubmitError(failedReason, (pattern == AssessmentsSubmittingView$ActivePattern.SAVE));
                } else {
                    // only enable grade submission fragment if success or failed state
                    isForSubmit = false;
                    submittingView.setActivePattern(pattern, subNum, null);
                }
            }

            setGradeSubmissionEnabled(isForSubmit);
        }
    }

    public void setGradeSubmissionEnabled(boolean enabled) {
        // Does nothing while the grades page has not been built.
        if (gradesFragment != null) {
            gradesFragment.setGradeSubmissionEnabled(enabled);
        }
    }
}
