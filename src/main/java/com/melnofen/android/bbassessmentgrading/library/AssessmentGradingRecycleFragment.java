/*
 * Shows one submission's grading content as a page of the grading view pager: a vertical list of
 * sections under a sticky header that holds the grade pill. The presenter loads the grading and
 * posts draft grades, and reports back through the viewer methods here, which update the list, the
 * header text and the sticky data. Grade pill events arrive in onGradePillCallback.
 * Rubric-criteria grades go through the presenter's draftCriteriaSubject, and plain grades go
 * through submitDraftSubmissionGrade. Loading state and errors are passed on to the parent
 * AssessmentGradingViewPagerFragment. Grade pill actions reach the main fragment only while this
 * page is the one the pager is showing, and stickyHeader must be set up in initCustomView before
 * any loading, error or update callback uses it.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbassessmentgrading.library.adapter.AssessmentGradingRecycleAdapter;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbassessmentgrading.library.decoration.SubmissionItemDecoration;
import com.melnofen.android.bbassessmentgrading.library.exception.AssessmentGradingException;
import com.melnofen.android.bbassessmentgrading.library.view.stickyheader.AssessmentGradingStickyHeader;
import com.melnofen.android.feature.vertical.fragment.VerticalRecyclerViewFragment;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import unnamed.FeedbackLockedDialogListener;
import unnamed.FragmentEventSubscriber;
import unnamed.RubricUnavailableDialogListener;
import unnamed.SubmissionRecord;

public class AssessmentGradingRecycleFragment extends VerticalRecyclerViewFragment<AssessmentGradingRecycleFragmentPresenter, AssessmentGradingRecycleAdapter> implements AssessmentGradingRecycleFragmentViewer, GradePillInterface.Callback {

    /**
     * These keys are used for the creation arguments and for the saved instance state, so the same
     * names serve both paths in onCreate.
     */
    public static final String ASSESSMENT_GRADING_SUBMISSION_ID_KEY = "assessment_grading_submission_id_key";
    public static final String ASSESSMENT_GRADING_USER_ID_KEY       = "assessment_grading_user_id_key";
    public static final String ASSESSMENT_GRADING_COLUMN_ID_KEY     = "assessment_grading_column_id_key";

    /**
     * Returned by getHeaderText and replaced by updateSubmissionHeaderText.
     */
    public String headerText = "";
    /**
     * Set just before the feedback screen is launched, so the next onResume reloads the grading
     * once and then clears the flag.
     */
    public boolean pendingResumeRefresh = false;
    public String submissionId;
    public String userId;
    public String columnId;

    public AssessmentGradingStickyHeader stickyHeader;
    /**
     * Holds the attachment of every ATTACHMENT section from the last non-null list passed to
     * updateSubmissionList.
     */
    public final ArrayList attachments = new ArrayList<>();


    /**
     * Each subject below is subscribed in initCustomView. The FragmentEventSubscriber instances
     * get indexes 0 to 3 so they can tell which subject fired.
     */
    public final PublishSubject firstSubject = PublishSubject.create();

    public final PublishSubject headerSubject = PublishSubject.create();
    /**
     * gradeSubject and stickySubject are handed to the adapter in createAdapter, so events the
     * adapter emits come back to this fragment through the subscribers added in initCustomView.
     */
    public final PublishSubject gradeSubject = PublishSubject.create();
    public final PublishSubject stickySubject = PublishSubject.create();
    public final PublishSubject refreshSubject = PublishSubject.create();

    @Override
    public AssessmentGradingRecycleAdapter createAdapter() {
        return new AssessmentGradingRecycleAdapter(gradeSubject, stickySubject);
    }

    @Override
    public AssessmentGradingRecycleFragmentPresenter createPresenter() {
        return new AssessmentGradingRecycleFragmentPresenter(this, getDataProvider());
    }

    @Nullable
    @Override
    public AssessmentGradingRecycleFragmentDataProvider getDataProvider() {
        // Looks the provider up under the shared componentId held by the
        // AssessmentGradingDataHelper singleton and casts it to this fragment's provider type.
        return (AssessmentGradingRecycleFragmentDataProvider) AppKit.getInstance().getDataProviderManager().getDataProvider(AssessmentGradingDataHelper.getInstance().componentId);
    }

    public static AssessmentGradingRecycleFragment create(Bundle arguments) {
        // Writes the flag into the caller's own Bundle before attaching it, so the bundle passed
        // in is modified.
        arguments.putBoolean("extra_dispatch_scroll_event_to_parent", true);
        AssessmentGradingRecycleFragment fragment = new AssessmentGradingRecycleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // Uses the parent pager fragment's retry action, which requires this fragment to be hosted
        // as a child of AssessmentGradingViewPagerFragment.
        return ((AssessmentGradingViewPagerFragment) getParentFragment()).createOfflineRetryAction();
    }

    public void fetchAssessmentGrading() {
        ((AssessmentGradingRecycleFragmentPresenter)getPresenter()).loadGrading(userId, submissionId, true, true, false);
    }

    public String getColumnId() {
        return columnId;
    }

    @Override
    public CharSequence getHeaderText() {
        return headerText;
    }

    @Override
    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Returns null until initCustomView has assigned stickyHeader.
     */
    public AssessmentGradingStickyData getStickyData() {
        if (stickyHeader == null) {
            return null;
        }
        return stickyHeader.getData();
    }

    @Override
    public void handleException(@NonNull CommonException exception) {
        // Re-enables the grade view that showLoading disabled before the parent handles the error.
        stickyHeader.enableGradeView();
        ((AssessmentGradingViewPagerFragment)getParentFragment()).handleException(exception);
    }

    public final void showErrorBar(BbKitErrorBar.ErrorStyle errorStyle, String msg) {
        // A null or empty message falls back to the generic post-failed string, so callers may
        // pass null for "no specific message".
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.assessment_grading_post_failed_message);
        }
        View parent;
        // The bar is attached to this fragment's parent view and slides in from the bottom.
        // Nothing is shown when the view is not attached to a parent.
        if (msg != null && getView().getParent() != null) {
            parent = (View) getView().getParent();
            BbKitErrorBar errorBar = new BbKitErrorBar(errorStyle, msg);
            errorBar.setListener(new StickyErrorDismissListener(this));
            errorBar.showFromBottom(parent);
        }

    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        getContentView().addItemDecoration(new SubmissionItemDecoration(getActivity()));

        // Indexes 0 to 3 tell the FragmentEventSubscriber which subject delivered the event.
        // headerSubject uses its own RecycleGradeEventSubscriber.
        firstSubject.subscribe(new FragmentEventSubscriber(this, 0));

        headerSubject.subscribe(new RecycleGradeEventSubscriber(this));
        gradeSubject.subscribe(new FragmentEventSubscriber(this, 1));

        refreshSubject.subscribe(new FragmentEventSubscriber(this, 2));

        stickySubject.subscribe(new FragmentEventSubscriber(this, 3));

        // The header layout is set before the sticky header is set up, and the existing comment
        // below explains why that setup runs synchronously.
        setHeaderView(R.layout.assessment_grading_content_sticky_header_layout);
        // Set up here, not posted: the pager's first load (posted by the pager before its pages
        // exist) shows loading through stickyHeader.
        new StickyHeaderInitRunnable(this).run();
    }

    @Nullable
    @Override
    public View initPlaceHolderView() {
        return null;
    }

    public final Fragment findComponentFragment() {
        // Returns null when the fragment is not attached to an activity.
        FragmentActivity activity = getAppCompatActivity();
        if (activity == null) {
            return null;
        }

        // The main grading fragment is registered under the componentId tag.
        return activity.getSupportFragmentManager().findFragmentByTag(AssessmentGradingDataHelper.getInstance().componentId);
    }

    public final boolean isCurrentSubmissionShowing() {
        Fragment fragment = findComponentFragment();
        if (fragment != null && fragment instanceof GradePillInterface.Action) {
            fragment = ((AssessmentGradingMainFragment)fragment).getViewPagerCurrentShowingFragment();
            if (fragment != null && fragment instanceof AssessmentGradingRecycleFragment) {
                AssessmentGradingRecycleFragment recycleFragment = (AssessmentGradingRecycleFragment) fragment;
                // Compares both ids with the pager's current page. Example: this page is user A
                // and submission S1, and the pager shows user A and submission S2, so the result
                // is false.
                return userId.equals(recycleFragment.userId) && submissionId.equals(recycleFragment.submissionId);
            }
        }
        return false;
    }

    public final void launchFeedback(AssessmentGradingStickyData stickyData) {
        // if feedback completed, let user go. if not completed need to check its grade status. if posted
        // feedback is locked, can't access.
        if (!stickyData.isFeedbackCompleted() && stickyData.getGradeStatus() == GradeStatus.POSTED) {
            BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.assessment_grading_feedback_locked_dialog_title),
                    getString(R.string.assessment_grading_feedback_locked_dialog_content), null);
            dialog.setAlertDialogListener(new FeedbackLockedDialogListener(dialog));
            dialog.show(getChildFragmentManager(), "feedback_dialog");
        } else {
            // Raised before starting the modal, so returning from feedback triggers one reload in
            // onResume.
            pendingResumeRefresh = true;
            String courseId = AssessmentGradingDataHelper.getInstance().courseId;
            String contentId = AssessmentGradingDataHelper.getInstance().contentId;
            boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;
            // Null course, content, submission or user ids are sent as empty strings.
            ComponentURI.PathSegment feedbackSegment = ComponentURI.PathSegment.obtain("assessment_feedback")
                    .parameter("course_id", courseId == null ? "" : courseId)
                    .parameter("outline_id", contentId == null ? "" : contentId)
                    .parameter("submission_id", submissionId == null ? "" : submissionId)
                    .parameter("user_id", userId == null ? "" : userId)
                    .parameter("is_organization", String.valueOf(isOrganization)).build();

            // The feedback screen opens modally with request code 10010.
            startComponentForResult(ComponentURI.obtain(true).append(feedbackSegment, Component.Mode.MODAL).build(), 10010);
        }
    }

    @Override
    public void loadingFinished() {
        Logr.debug("GradingRecycleFragment", "loadingFinished: ");
        // Undoes the disableGradeView done in showLoading, then lets the parent pager end its own
        // loading state.
        stickyHeader.enableGradeView();
        ((AssessmentGradingViewPagerFragment) getParentFragment()).loadingFinished();
    }

    public final void notifyGradePillAction(int action, AssessmentGradingStickyData data) {
        Fragment main = findComponentFragment();
        // Pages that are not on screen never drive the main fragment's grade pill, because the
        // action is dropped unless isCurrentSubmissionShowing is true.
        if (main != null && main instanceof AssessmentGradingMainFragment && isCurrentSubmissionShowing()) {
            AssessmentGradingMainFragment mainFragment = (AssessmentGradingMainFragment) main;
            ((GradePillInterface.Action)mainFragment).onGradePillAction(action, data);
        }
    }

    public final void updateStickyData(AssessmentGradingStickyData data) {
        // Setting the data comes first, so the visibility check runs against the new header state.
        stickyHeader.setData(data);
        updateGradeViewVisibility();
    }

    public final void updateGradeViewVisibility() {
        Logr.debug("GradeEvent", "updateGradeViewVisibility ");

        // Only tablets change visibility. The pill is hidden while the main fragment shows the
        // rubric grading fragment and shown otherwise. On phones the pill is left as it is.
        if (DeviceUtil.isTablet(getActivity())){
            Fragment main = findComponentFragment();
            if (main != null && main instanceof AssessmentGradingMainFragment) {
                AssessmentGradingMainFragment mainFragment = (AssessmentGradingMainFragment) main;
                if(mainFragment.isGradeRubricFragmentShown()) {
                    Logr.debug("GradeEvent", "updateGradeViewVisibility hide");
                    stickyHeader.hideGradePillView();
                } else {
                    Logr.debug("GradeEvent", "updateGradeViewVisibility show");
                    stickyHeader.showGradePillView();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the ids come from the arguments and columnId stays unset until
        // setColumnId or syncColumnId2Fragment supplies it. On restore, all three ids come from
        // the saved state.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
            userId = savedInstanceState.getString(ASSESSMENT_GRADING_USER_ID_KEY);
            submissionId = savedInstanceState.getString(ASSESSMENT_GRADING_SUBMISSION_ID_KEY);
        } else {
            userId = savedInstanceState.getString(ASSESSMENT_GRADING_USER_ID_KEY);
            submissionId = savedInstanceState.getString(ASSESSMENT_GRADING_SUBMISSION_ID_KEY);
            columnId = savedInstanceState.getString(ASSESSMENT_GRADING_COLUMN_ID_KEY);
        }
    }

    @Override
    public void onGradePillCallback(int type, AssessmentGradingStickyData stickyData) {
        Logr.debug("GradeEvent", "onGradePillCallback RecyclerFragment " + type + " " + stickyData);
        switch (type) {
            case 0:
                updateGradeViewVisibility();
                // With no data supplied, the header's current data decides whether to reset.
                if (stickyData == null) {
                    stickyData = stickyHeader.getData();
                }

                // view status 3 is the waiting state set while a grade is being posted
                if (stickyData.getViewStatus() != 3) {
                    stickyHeader.reset();
                }
                break;
            case 1:
                updateGradeViewVisibility();
                if (stickyData != null) {
                    updateStickyData(stickyData);
                } else if (stickyHeader.getData().getViewStatus() != 3){
                    stickyHeader.reset();
                }
                break;
            case 2:
                // Case 2 dereferences stickyData, so it needs non-null data. For criteria, the
                // record takes the pre-incremented counter and is also kept as pendingRequest.
                // Example: requestCounter 4 becomes 5, and the emitted record carries 5.
                if (stickyData.isCriteria()) {
                    AssessmentGradingRecycleFragmentPresenter presenter = (AssessmentGradingRecycleFragmentPresenter) mPresenter;
                    String courseId = AssessmentGradingDataHelper.getInstance().courseId;
                    String contentId = AssessmentGradingDataHelper.getInstance().contentId;
                    boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;
                    SubmissionRecord submissionRecord = presenter.pendingRequest = new SubmissionRecord(submissionId,
                            courseId, contentId, isOrganization, stickyData, ++presenter.requestCounter);
                    presenter.draftCriteriaSubject.onNext(submissionRecord);
                } else {
                    ((AssessmentGradingRecycleFragmentPresenter) mPresenter).submitDraftSubmissionGrade(submissionId, stickyData);
                }
                // Cleared after dispatch on the same object handed to the request, on both the
                // criteria path and the plain-grade path.
                stickyData.setNeedPost(false);
                break;
            case 10:
                launchFeedback(stickyData);
                break;
            default:
                Logr.error("AssessmentGradingRecycleFragment", "Unknown type. type = " + type);
        }
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int height) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingResumeRefresh) {
            ((AssessmentGradingRecycleFragmentPresenter) getPresenter()).loadGrading(userId, submissionId, true, false, true);
            pendingResumeRefresh = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ASSESSMENT_GRADING_USER_ID_KEY, userId);
        outState.putString(ASSESSMENT_GRADING_SUBMISSION_ID_KEY, submissionId);
        outState.putString(ASSESSMENT_GRADING_COLUMN_ID_KEY, columnId);
    }

    @Override
    public void saveDraftedSubmissionId(String submissionId) {
        // Records the id in the shared helper, so it is visible beyond this page.
        AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.add(submissionId);
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void showDraftCriteriaFail(AssessmentGradingStickyData stickyData, Throwable throwable) {
        // Failure handling: re-enable the pill, also pass an OFFLINE error to the parent, and send
        // action 4 to the main fragment for criteria data while the rubric is shown. Then mark the
        // header as failed with the criteria grade and show an error bar.
        stickyHeader.enableGradeView();
        String errorMsg = null;
        if (throwable instanceof CommonException) {
            CommonException exception = ((CommonException)throwable);
            if (((CommonException) throwable).getError() == CommonError.OFFLINE) {
                ((AssessmentGradingViewPagerFragment)getParentFragment()).handleException(exception);
            }
        }

        // self clean up.
        Fragment fragment = findComponentFragment();
        if (fragment != null && fragment instanceof AssessmentGradingMainFragment &&
                stickyData != null && ((AssessmentGradingMainFragment) fragment).isGradeRubricFragmentShown()) {
            if (stickyData.isCriteria()) {
                notifyGradePillAction(4, stickyData);
            }
        }

        stickyHeader.setToError(stickyData.getPostGradingCriteria().getGrade());
        // A CommonException maps to a critical bar with its converted message. An
        // AssessmentGradingException supplies its own text. Any other throwable leaves errorMsg
        // null, so showErrorBar uses its default string.
        if (throwable instanceof CommonException) {
            BbKitErrorInfo errorInfo = ErrorUtil.convert(((CommonException) throwable).getError());
            showErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, getString(errorInfo.msgResId()));
        } else {
            if (throwable instanceof AssessmentGradingException) {
                errorMsg = throwable.getMessage();
            }
            showErrorBar(BbKitErrorBar.ErrorStyle.NonCriticalError, errorMsg);
        }
    }

    @Override
    public void showDraftCriteriaLoading(AssessmentGradingStickyData stickyData) {
        // View status 3 marks the post as waiting. The header is updated before action 3 goes to
        // the main fragment.
        stickyData.setViewStatus(3);
        updateStickyData(stickyData);

        notifyGradePillAction(3, stickyData);
    }

    @Override
    public void showDraftCriteriaSuccess(AssessmentGradingStickyData stickyData) {
        // With null data the header resets. In both cases the main fragment is sent action 2.
        if (stickyData == null) {
            stickyHeader.reset();
        } else {
            updateStickyData(stickyData);
        }

        notifyGradePillAction(2, stickyData);
    }

    @Override
    public void showDraftSubmissionGradeFail(AssessmentGradingStickyData stickyData, Throwable t) {
        // Follows the same steps as showDraftCriteriaFail, but uses the post grade and sends no
        // action to the main fragment.
        stickyHeader.enableGradeView();
        String errorMsg = null;
        if (t instanceof CommonException) {
            CommonException exception = (CommonException)t;
            if (((CommonException) t).getError() == CommonError.OFFLINE) {
                ((AssessmentGradingViewPagerFragment)getParentFragment()).handleException(exception);
            }
        }

        stickyHeader.setToError(stickyData.getPostGrade());
        if (t instanceof CommonException) {
            BbKitErrorInfo errorInfo = ErrorUtil.convert(((CommonException) t).getError());
            showErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, getString(errorInfo.msgResId()));
        } else {
            if (t instanceof AssessmentGradingException) {
                errorMsg = t.getMessage();
            }
            showErrorBar(BbKitErrorBar.ErrorStyle.NonCriticalError, errorMsg);
        }
    }

    @Override
    public void showDraftSubmissionGradeLoading(AssessmentGradingStickyData stickyData) {
        stickyData.setViewStatus(3);
        updateStickyData(stickyData);
    }

    @Override
    public void showDraftSubmissionGradeSuccess(AssessmentGradingStickyData stickyData) {
        // Status 0 takes the header out of the waiting state set by the loading callback.
        stickyData.setViewStatus(0);
        updateStickyData(stickyData);
    }

    @Override
    public void showLoading() {
        Logr.debug("GradingRecycleFragment", "showLoading: ");
        // Keeps the grade pill disabled during loading. loadingFinished and handleException turn
        // it back on.
        stickyHeader.disableGradeView();
        ((AssessmentGradingViewPagerFragment) getParentFragment()).showLoading();
    }


    @Override
    public void showSubmissionHeaderAccommodations() {
        ((AssessmentGradingViewPagerFragment)getParentFragment()).showSubmissionHeaderAccommodations();
    }

    @Override
    public void showUnavailableDialog(AssessmentGradingStickyData stickyData) {
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.assessment_grading_rubric_unavailable_dialog_title),
                getString(R.string.assessment_grading_rubric_unavailable_dialog_content), null);
        dialog.setAlertDialogListener(new RubricUnavailableDialogListener(dialog));
        dialog.show(getChildFragmentManager(), "rubric_unavailable_dialog");
    }

    @Override
    public void syncColumnId2Fragment(String columnId) {
        // Lets the presenter push the column id in, with the same effect as setColumnId.
        this.columnId = columnId;
    }

    @Override
    public void updateCriteria(@Nullable AssessmentGradingStickyData stickyData, boolean cancelled, boolean updateCriteria) {
        // Acts only on non-null criteria data, when the main fragment shows the rubric and its
        // current page matches this submission. Example: cancelled=true with updateCriteria=false
        // does nothing. updateCriteria=true sends action 8, and otherwise action 6 is sent.
        if (stickyData != null && (!cancelled || updateCriteria)) {
            Fragment main = findComponentFragment();
            if (main != null && main instanceof GradePillInterface.Action && stickyData.isCriteria()) {
                AssessmentGradingMainFragment mainFragment = (AssessmentGradingMainFragment) main;
                if (mainFragment.isGradeRubricFragmentShown()) {
                    Fragment currentShowing = mainFragment.getViewPagerCurrentShowingFragment();
                    if (currentShowing instanceof AssessmentGradingRecycleFragment) {
                        AssessmentGradingRecycleFragment fragment = (AssessmentGradingRecycleFragment) currentShowing;
                        // extra check to make sure it is using right viewer.
                        if (userId.equals(fragment.userId) && submissionId.equals(fragment.submissionId)) {
                            if (updateCriteria) {
                                notifyGradePillAction(8, stickyData);
                            } else {
                                notifyGradePillAction(6, stickyData);

                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void updateSubmissionHeader(@Nullable AssessmentGradingStickyData stickyData) {
        if (stickyData != null) {
            updateStickyData(stickyData);
        } else {
            // Null data clears the header instead of keeping the previous submission's values.
            stickyHeader.reset();
        }
    }

    @Override
    public void updateSubmissionHeaderText(String headerText) {
        this.headerText = headerText;
        updateHeaderText(headerText);
    }

    @Override
    public void updateSubmissionList(List<AssessmentGradingAssignmentSection> data) {
        // The adapter receives the list even when it is null, but attachments is rebuilt only for
        // a non-null list, so a null list keeps the previous attachments.
        mAdapter.setData(data);
        if (data != null) {
            attachments.clear();
            for (AssessmentGradingAssignmentSection section : data) {
                if (section.getSectionType() == AssessmentGradingAssignmentSection.SectionType.ATTACHMENT) {
                    attachments.add(section.getAttachment());
                }
            }
        }
    }

}
