/*
 * Shows the submissions that share one grade status, lets the user start grading them, and lets
 * the user pick graded submissions to post. startSubmissionGroupActivity packs the grade status
 * and init parameter into a bundle, and onCreate reads the same keys from either that bundle or
 * the saved state. The presenter drives the view through updateHeaderTitle, togglePost,
 * showBottomButton and showEmptyPage, and the buttons and dialog callbacks call back into the
 * presenter. Posting runs from the post button to the posting dialog, to onPostDialogStart, then
 * onPostingCallFinished, then onPostDialogDone. resultIntent gathers force_reload and POSTED_IDS
 * for the caller until finish.
 */
package com.melnofen.android.assessmentoverview.mobile.submissiongroup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseAdapter;
import com.melnofen.android.assessmentoverview.base.InitParameter;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.android.assessmentoverview.util.PostingDialogHelper;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ToolbarInteractionHandler;
import unnamed.OfflineRetryHandler;
import unnamed.BackPressedHandler;

public class SubmissionGroupActivity extends BbActivity<SubmissionGroupPresenter> implements SubmissionGroupViewer, View.OnClickListener,
        AssessmentOverviewBaseAdapter.OnSubmissionItemClickListener,
        PostingDialogHelper.OnPostingDialogButtonClickListener, OverrideDialogHelper.OnOverrideDialogButtonClickListener {

    /**
     * bottomButton is shown in normal mode, and the post and cancel pair is shown in post mode;
     * togglePost switches between them.
     */
    public BbKitButton bottomButton;
    public BbKitButton postButton;
    public BbKitButton postCancelButton;
    /**
     * Parent of the post and cancel buttons, so one visibility change shows or hides both.
     */
    public View postButtonParent;
    public OverrideDialogHelper overrideDialogHelper;
    public PostingDialogHelper postingDialogHelper;

    /**
     * Result handed back in finish; force_reload and POSTED_IDS are added to it over the screen's
     * lifetime.
     */
    public Intent resultIntent;
    /**
     * Stays null until the first posting callback, then collects submission ids across every
     * callback until the dialog is done.
     */
    public ArrayList<String> postedIds;

    /**
     * Must be set before createPresenter can build a presenter, so onCreate assigns it ahead of
     * super.onCreate.
     */
    public InitParameter initParameter;
    public AssessmentOverviewBaseAdapter submissionAdapter;
    public BbToolbar toolbar;
    public RecyclerView contentRecyclerView;


    @Nullable
    @Override
    public SubmissionGroupPresenter createPresenter() {
        // Without an init parameter no presenter is made, and the mPresenter guards in onCreate
        // and onSaveInstanceState skip their work.
        if (initParameter != null) {
            // The data provider is looked up by the component id and the "assessment_overview"
            // key, then cast to the assessment type the presenter needs.
            DataProvider dataProvider = AppKit.getInstance().getDataProviderManager().createOrGetDataProvider(initParameter.getComponentId(), "assessment_overview");
            return new SubmissionGroupPresenter(this, (AssessmentOverviewDataProvider) dataProvider);
        }

        return null;
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        return new OfflineRetryHandler(this);
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before anything else so finish and the result callbacks can always write to it.
        resultIntent = new Intent();
        Bundle param;
        // On first launch the values come from the PARAM_DATA bundle built by
        // startSubmissionGroupActivity; after recreation they come from the keys written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            param = intent.getBundleExtra("PARAM_DATA");
        } else {
            param = savedInstanceState;
        }
        //Init parameters
        initParameter = param.getParcelable("SAVE_PARAMETER");
        // initParameter is already set above, so createPresenter can read it.
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
        setContentView(com.melnofen.android.assessmentoverview.R.layout.bbassessment_overview_submission_group);
        CommonUtil.setWindowInset(findViewById(com.melnofen.android.assessmentoverview.R.id.submission_group_root));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 6));

        contentRecyclerView = findViewById(com.melnofen.android.assessmentoverview.R.id.group_content);
        // The cast assumes the RecyclerView still has its default animator. Turning off change
        // animations makes updated rows rebind in place instead of cross-fading.
        DefaultItemAnimator animator = (DefaultItemAnimator) contentRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        submissionAdapter = new AssessmentOverviewBaseAdapter(this, this);
        contentRecyclerView.setAdapter(submissionAdapter);
        // Decoration is an inner class, so it is created from the adapter instance.
        contentRecyclerView.addItemDecoration(submissionAdapter.new Decoration());
        bottomButton = findViewById(com.melnofen.android.assessmentoverview.R.id.bottom_button);
        bottomButton.setOnClickListener(this);
        postButtonParent = findViewById(com.melnofen.android.assessmentoverview.R.id.bottom_button_post_parent);
        postCancelButton = postButtonParent.findViewById(com.melnofen.android.assessmentoverview.R.id.bottom_button_post_cancel);
        postCancelButton.setOnClickListener(this);
        postButton = postButtonParent.findViewById(com.melnofen.android.assessmentoverview.R.id.bottom_button_post);
        postButton.setOnClickListener(this);

        // Tablets cap the list width at the shorter screen side, so it stays the same in both
        // orientations; phones are locked to portrait instead.
        if (DeviceUtil.isTablet(this)) {
            int width = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
            AssessmentOverviewUtil.setWidth(contentRecyclerView, width);
        } else {
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Motion event splitting is turned off so two fingers cannot act on two rows at once; it
        // is left on while accessibility services are running.
        if (!AccessibilityUtil.isAccessibilityEnabled(this)) {
            contentRecyclerView.setMotionEventSplittingEnabled(false);
        }

        toolbar = findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        toolbar.addToolbarInteractionListener(new ToolbarInteractionHandler(this));

        // Restores the selection and post mode. On first launch there is no SAVE_TO_POST or
        // SAVE_SELECTED_ITEMS key, so the flag reads false and the item list is null.
        if (mPresenter != null) {
            mPresenter.setInitParameter(initParameter);
            GradeStatus status = (GradeStatus) param.getSerializable("SAVE_GRADE_STATUS");
            ArrayList<SubmissionItem> items = param.getParcelableArrayList("SAVE_SELECTED_ITEMS");
            submissionAdapter.setSelectedItems(items);
            mPresenter.checkSubmissionRestore(status, param.getBoolean("SAVE_TO_POST"));
        }
        // Both helpers exist before onSaveInstanceState or onRestoreInstanceState can run, since
        // those come after onCreate.
        postingDialogHelper = new PostingDialogHelper(this);
        overrideDialogHelper = new OverrideDialogHelper(this, this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //Save data
        if (mPresenter != null) {
            outState.putParcelable("SAVE_PARAMETER", initParameter);
            outState.putSerializable("SAVE_GRADE_STATUS", mPresenter.getGradeStatus());
            outState.putBoolean("SAVE_TO_POST", mPresenter.isToPost());
            outState.putParcelableArrayList("SAVE_SELECTED_ITEMS", submissionAdapter.getSelectedItems());
        }

        // The override helper keeps its own state in the same bundle and reads it back in
        // onRestoreInstanceState.
        overrideDialogHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reattaches any dialogs that were open before recreation, using the fragment manager.
        postingDialogHelper.restoreAlertDialog(getSupportFragmentManager());
        overrideDialogHelper.restoreAlertDialog(getSupportFragmentManager(), savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (overrideDialogHelper != null)
            overrideDialogHelper.dispose();
    }

    /**
     * Uses the same keys as the saved state, so onCreate handles launch and recreation the same
     * way.
     */
    public static void startSubmissionGroupActivity(FragmentActivity activity, GradeStatus gradeStatus, InitParameter initParameter, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent = new Intent(activity, SubmissionGroupActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("SAVE_GRADE_STATUS", gradeStatus);
        data.putParcelable("SAVE_PARAMETER", initParameter);
        intent.putExtra("PARAM_DATA", data);
        resultLauncher.launch(intent);
        if (activity instanceof AppCompatActivity) {
            // Right-to-left layouts slide in from the left and others from the right; the open
            // animation is only set when the caller is an AppCompatActivity.
            if (BbRtlUtil.isRtl(activity)) {
                ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
            } else {
                ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
            }
        }
    }

    @Override
    public void updateHeaderTitle(CharSequence title) {
        this.setTitle(title);
    }

    @Override
    public void showSubmissionGroup(SubmissionGroup submissionGroup, boolean toPost) {
        boolean isEmpty = submissionAdapter.refreshSubmissionGroup(submissionGroup, toPost);
        // refreshSubmissionGroup reports whether the list is empty; an empty list gets a white
        // background and a non-empty one a transparent background.
        contentRecyclerView.setBackgroundResource(isEmpty ? R.color.bbkit_white : android.R.color.transparent);
    }

    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean toPost) {
        // A null overview is ignored. Otherwise the presenter decides the mode and which buttons
        // to show.
        if (assessmentOverview != null) {
            mPresenter.showAssessmentOverview(assessmentOverview, toPost);
        }
    }


    @Override
    public void startToPost() {

    }

    @Override
    public void togglePost(boolean toPost) {
        // Stores the mode in the presenter first, so the refreshed list and a later save both see
        // the new value.
        mPresenter.setToPost(toPost);
        showSubmissionGroup(mPresenter.getSubmissionGroup(), toPost);
        // INVISIBLE hides the navigation icon in post mode while keeping the room it takes in the
        // toolbar.
        toolbar.getNavigationView().setVisibility(toPost ? View.INVISIBLE : View.VISIBLE);
        bottomButton.setVisibility(toPost ? View.GONE : View.VISIBLE);
        postButtonParent.setVisibility(toPost ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startGrading(List<SubmissionItem> items, SubmissionItem reviewItem, GradeStatus gradeStatus) {
        // With no review item, grading starts over the presenter's current group items rather than
        // the items argument. With a review item, the override helper checks it first and
        // continues through onContinueOverrideSubmission.
        if (reviewItem == null) {
            AssessmentOverviewUtil.startGrading(this, initParameter, mPresenter.getContentId(), mPresenter.getSubmissionGroup().getItems(), null, gradeStatus);
        } else {
            overrideDialogHelper.checkOverrideSubmission(items, reviewItem, gradeStatus);
        }
    }

    @Override
    public void showEmptyPage() {
        postButtonParent.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
    }

    @Override
    public void showBottomButton(String title) {
        postButtonParent.setVisibility(View.GONE);
        // A null or empty title hides the bottom button.
        if (StringUtil.isEmpty(title)) {
            bottomButton.setVisibility(View.GONE);
        } else {
            bottomButton.setTitleForState(title, BbKitButton.ButtonState.Normal);
            bottomButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finish() {
        // When nothing was added, force_reload is set to "false" so the caller still gets an
        // extra. The result is always RESULT_OK.
        if (resultIntent.getExtras() == null) {
            resultIntent.putExtra("force_reload", String.valueOf(false));
        }
        this.setResult(RESULT_OK, resultIntent);
        // The close slide mirrors the open slide: leftward under right-to-left, rightward
        // otherwise.
        if (BbRtlUtil.isRtl(this)) {
            ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
        super.finish();

    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Flags come back as strings and are compared without regard to case. For example,
        // force_reload "TRUE" sets needReload, and the reload flag is copied to resultIntent so
        // the caller reloads too. Then a true return_to_overview finishes this screen at once;
        // otherwise this screen reloads its own data.
        if (requestCode == 38913) {
            if (resultCode == RESULT_OK && data != null) {
                String forceReload = data.getStringExtra("force_reload");
                String backToOverviewPage = data.getStringExtra("return_to_overview");
                boolean needReload = String.valueOf(true).equalsIgnoreCase(forceReload);
                if (needReload) {
                    resultIntent.putExtra("force_reload", String.valueOf(true));
                }
                //Navigate back to overview page when requested
                if (String.valueOf(true).equalsIgnoreCase(backToOverviewPage)) {
                    finish();
                } else if (needReload) {
                    mPresenter.loadAssessmentOverview(true, true, true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bottomButton) {
            // GRADED enters post mode with the selection cleared, NEEDS_GRADING starts grading
            // that group, and other statuses do nothing.
            if (mPresenter.getGradeStatus() == GradeStatus.GRADED) {
                submissionAdapter.setSelectedItems(null);
                togglePost(true);
            } else if (mPresenter.getGradeStatus() == GradeStatus.NEEDS_GRADING) {
                SubmissionGroup submissionGroup = mPresenter.getSubmissionGroup(GradeStatus.NEEDS_GRADING);
                startGrading(submissionGroup == null ? null : submissionGroup.getItems(), null, GradeStatus.NEEDS_GRADING);
            }
        } else if (v == postCancelButton) {
            // Leaves post mode using the cached overview; the presenter then brings back the
            // bottom button or the empty page.
            mPresenter.showAssessmentOverview(false);
        } else if (v == postButton) {
            // The dialog gets the count of checked items and the overview's post strategy. The
            // button is enabled only while at least one item is checked, through
            // onItemCheckStateChanged.
            postingDialogHelper.showPostingDialog(getSupportFragmentManager(), submissionAdapter.getSelectedItems().size(), mPresenter.getAssessmentOverview().getPostStrategy());
        }
    }

    @Override
    public void onItemCheckStateChanged(boolean atLeastOneChecked) {
        postButton.setEnabled(atLeastOneChecked);
    }

    @Override
    public void onContinueOverrideSubmission(List<SubmissionItem> items, SubmissionItem reviewItem, GradeStatus gradeStatus) {
        AssessmentOverviewUtil.startGrading(this, mPresenter.getInitParameter(), mPresenter.getContentId(), items, reviewItem, gradeStatus);
    }

    @Override
    public void onPostingCallFinished(boolean success, List<SubmissionItem> submissionItemList, CommonException e) {
        // Ids are added on every callback, so several posting calls in one dialog session all end
        // up in the result.
        if (postedIds == null) postedIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(submissionItemList)) {
            for (SubmissionItem submissionItem : submissionItemList) {
                postedIds.add(submissionItem.getSubmissionId());
            }
        }

        // The dialog is stopped with the call's outcome, and one telemetry event is logged for
        // success or failure.
        postingDialogHelper.stop(success);
        if (success) {
            postTelemetryLog(true);
        } else {
            postTelemetryLog(false);
        }
    }

    @Override
    public void onPostDialogStart() {
        mPresenter.postSubmissionsGrade(submissionAdapter.getSelectedItems());
    }

    @Override
    public void onPostDialogDone() {
        // Adding the ids gives resultIntent extras, so finish does not add force_reload "false"
        // afterwards.
        resultIntent.putStringArrayListExtra("POSTED_IDS", postedIds);
        finish();
    }

    @Override
    public void onAssessmentStatusChanged(boolean showPostTip) {

    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the width from the shorter side after rotation, on phones as well as tablets.
        int width = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
        AssessmentOverviewUtil.setWidth(contentRecyclerView, width);
    }

    /**
     * Sends one event with Type ASSIGNMENT_SCORED and Result set to Success or Fail under the
     * assessment_overview key.
     */
    public void postTelemetryLog(Boolean isSuccess) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Type", "ASSIGNMENT_SCORED");
        if (isSuccess) {
            map.put("Result", "Success");
        } else {
            map.put("Result", "Fail");
        }
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_overview", map);
    }
}
