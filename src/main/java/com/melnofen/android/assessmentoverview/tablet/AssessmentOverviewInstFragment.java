/*
 * Implements the tablet instructor screen that lists an assessment's submissions, lets the user
 * check submissions and post their grades, and routes grading requests through an override check.
 * The presenter supplies the data and calls back through the viewer methods here; the adapter
 * reports item clicks and check changes. togglePost keeps the presenter's posting flag, the
 * adapter's mode, the toolbar and the bottom action bar in step. Selected items and pending
 * override state are saved in onSaveInstanceState and read back in onViewCreated, where the
 * override dialogs are also rebound.
 */
package com.melnofen.android.assessmentoverview.tablet;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseAdapter;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseFragment;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.android.assessmentoverview.util.PostingDialogHelper;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.InstFragmentClickListener;

/**
 * Acts as the presenter's viewer, the adapter's item listener and the override helper's continue
 * callback, so each of these reaches the screen through this one object.
 */
public class AssessmentOverviewInstFragment extends AssessmentOverviewBaseFragment<AssessmentOverviewInstPresenter>
        implements AssessmentOverviewInstViewer, AssessmentOverviewBaseAdapter.OnSubmissionItemClickListener,
        OverrideDialogHelper.OnOverrideDialogButtonClickListener {

        /**
         * Created in onViewCreated and disposed in onDestroyView, so it is null before the first
         * view exists.
         */
        protected OverrideDialogHelper mOverrideDialogHelper;
        public ImageView           toolbarActionView;
        public AssessmentOverviewBaseAdapter adapter;
        public ViewGroup           bottomActionContainer;
        public BbKitButton         postButton;

        @Override
        public AssessmentOverviewInstPresenter createPresenter() {
                // The base fragment's data provider is cast here, so it must be an
                // AssessmentOverviewDataProvider or a ClassCastException is thrown.
                return new AssessmentOverviewInstPresenter(this, (AssessmentOverviewDataProvider) getDataProvider());
        }

        /**
         * Static accessor that returns the inherited posting dialog helper of the given fragment
         * instance.
         */
        public static PostingDialogHelper getPostingDialogHelper(AssessmentOverviewInstFragment fragment) {
                return fragment.mPostingDialogHelper;
        }

        @Override
        public boolean onBackEvent() {
                // A visible bottom bar means posting mode is on, so Back leaves posting mode and
                // consumes the event instead of leaving the screen.
                if (bottomActionContainer.getVisibility() == View.VISIBLE) {
                        togglePost(false);
                        return true;
                } else {
                        return super.onBackEvent();
                }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                // The list width is the shorter screen side, so it keeps its portrait width in
                // landscape; on a 1280x800 screen it is 800 px in both orientations.
                int width = Math.min(DeviceUtil.getScreenWidth(getActivity()), DeviceUtil.getScreenHeight(getActivity()));
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                params.width = width;
                mRecyclerView.setLayoutParams(params);
        }

        @Override
        public void onContinueOverrideSubmission(List<SubmissionItem> allSubmissions, SubmissionItem targetSubmission, GradeStatus
                gradeStatus) {
                // Called by the override helper once the override check lets grading go on; the
                // presenter supplies the init parameter and content id.
                AssessmentOverviewUtil.startGrading(getActivity(), getPresenter().getInitParameter(),
                        getPresenter().getContentId(), allSubmissions, targetSubmission, gradeStatus);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                return inflater.inflate(R.layout.bbassessment_overview, container, false);
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                // dispose clears the helper's Rx subscriptions and drops its activity and
                // listener, so late results cannot reach this destroyed view.
                if (mOverrideDialogHelper != null) {
                        mOverrideDialogHelper.dispose();
                }
        }

        @Override
        public void onItemCheckStateChanged(boolean isAnyItemChecked) {
                // The post button is enabled only while at least one item is checked.
                postButton.setEnabled(isAnyItemChecked);
        }

        @Override
        public void onPostDialogDone() {
                // The posting dialog can be dismissed after this fragment is detached; the
                // presenter call then runs only while it is still added.
                if (isAdded()) {
                        getPresenter().checkGradedSubmissionGroup();
                }
        }

        @Override
        public void onPostDialogStart() {
                // Posting acts on the adapter's current checked items.
                getPresenter().postSubmissionsGrade(adapter.getSelectedItems());
        }

        @Override
        public void onPostingCallFinished(boolean isAllSuccess, List<SubmissionItem> toPostSubmissions, CommonException exception) {
                // Hands the overall result to the posting dialog and then logs it to telemetry.
                mPostingDialogHelper.stop(isAllSuccess);
                postTelemetryLog(isAllSuccess);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                // Read back in onViewCreated; OverrideDialogHelper.restoreAlertDialog also reads
                // its submission list from this same key.
                outState.putParcelableArrayList("SAVE_SELECTED_ITEMS", adapter.getSelectedItems());
                mOverrideDialogHelper.onSaveInstanceState(outState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                adapter = new AssessmentOverviewBaseAdapter(getActivity(), this);
                // On a fresh start the list is null, and setSelectedItems(null) leaves no item
                // checked.
                ArrayList<SubmissionItem> toPost = savedInstanceState == null ? null : savedInstanceState.getParcelableArrayList
                        ("SAVE_SELECTED_ITEMS");
                adapter.setSelectedItems(toPost);

                bottomActionContainer = view.findViewById(R.id.bottom_action_container);
                // The shared click listener tells its views apart by the integer code: 0 for the
                // cancel view, 1 for the post button and 2 for the toolbar action.
                bottomActionContainer.findViewById(R.id.action_cancel).setOnClickListener(new InstFragmentClickListener(this, 0));
                postButton = bottomActionContainer.findViewById(R.id.action_post);
                postButton.setOnClickListener(new InstFragmentClickListener(this, 1));

                super.onViewCreated(view, savedInstanceState);
                // When state is restored, restoreAlertDialog reattaches any override dialogs the
                // FragmentManager recreated, so their taps come back to this helper.
                mOverrideDialogHelper = new OverrideDialogHelper(getAppCompatActivity(), this);
                if (savedInstanceState != null) {
                        mOverrideDialogHelper.restoreAlertDialog(this.requireFragmentManager(), savedInstanceState);
                }

                mRecyclerView.setAdapter(adapter);
                // Decoration is an inner class, so each instance is bound to this adapter.
                mRecyclerView.addItemDecoration(adapter.new Decoration());
                // Same shorter-side width as in onConfigurationChanged, applied here for the first
                // layout.
                int width = Math.min(DeviceUtil.getScreenWidth(getActivity()), DeviceUtil.getScreenHeight(getActivity()));
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                params.width = width;
                mRecyclerView.setLayoutParams(params);

                toolbarActionView = getToolbar().getActionView();
                toolbarActionView.setVisibility(View.VISIBLE);
                toolbarActionView.setImageResource(R.drawable.bbassessment_overview_details_tablet_selector);
                toolbarActionView.setOnClickListener(new InstFragmentClickListener(this, 2));
        }

    /**
     * Logs one "assessment_overview" event with Type ASSIGNMENT_SCORED and Result Success or Fail;
     * isSuccess is unboxed, so it must not be null.
     */
    public void postTelemetryLog(Boolean isSuccess){
        HashMap<String,String> tmp = new HashMap<String,String>();
        tmp.put("Type","ASSIGNMENT_SCORED");
        if(isSuccess){
            tmp.put("Result", "Success");
        }
        else{
            tmp.put("Result", "Fail");
        }
        TelemetryLogUtil.logHasMapTelemetry(getActivity(),"assessment_overview",tmp);
    }

        @Override
        public void showAssessmentOverview(AssessmentOverview data, boolean isOverrideMode) {
                // Null data is ignored and the list keeps its current content.
                if (data != null) {
                        adapter.refreshAssessmentOverview(data, isOverrideMode);
                }
        }

        @Override
        public void startGrading(List<SubmissionItem> submissions, SubmissionItem target, GradeStatus gradeStatus) {
                // With no target, grading starts at once with a null target; with a target, the
                // override helper decides whether a dialog must come first.
                if (target == null) {
                        AssessmentOverviewUtil.startGrading(getActivity(), getPresenter().getInitParameter(),
                                getPresenter().getContentId(), submissions, null, gradeStatus);
                } else {
                        mOverrideDialogHelper.checkOverrideSubmission(submissions, target, gradeStatus);
                }
        }

        @Override
        public void startToPost() {
                // Clearing the selection first means each posting session starts with nothing
                // checked and the post button can be disabled.
                adapter.setSelectedItems(null);   // force removeAll selections
                togglePost(true);
        }

        @Override
        public void togglePost(boolean isInPostingMode) {
                // Steps run in order: presenter flag, toolbar action (INVISIBLE keeps its space),
                // list redrawn in the new mode from the presenter's cached overview, navigation
                // view, and last the bottom bar whose visibility onBackEvent tests.
                mPresenter.setToPost(isInPostingMode);
                toolbarActionView.setVisibility(isInPostingMode ? View.INVISIBLE : View.VISIBLE);
                showAssessmentOverview(mPresenter.getAssessmentOverview(), isInPostingMode);
                getToolbar().getNavigationView().setVisibility(isInPostingMode ? View.INVISIBLE : View.VISIBLE);
                bottomActionContainer.setVisibility(isInPostingMode ? View.VISIBLE : View.GONE);
        }

}
