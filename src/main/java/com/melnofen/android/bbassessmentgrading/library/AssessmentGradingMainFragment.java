/*
 * Hosts the grading screen inside a parallel layout of a main panel and a sliding sub panel, and
 * restores the grading context from the launching intent's extras or from saved state. It copies
 * that context into the AssessmentGradingDataHelper singleton, which other grading classes read.
 * Grade pill actions attach a gradable-pill or rubric fragment to the sub panel, sized by
 * getRubricWidth, or forward view-state updates to an open rubric. Grade pill callbacks are stored
 * in pendingAction and stickyData, and dispatchPendingCallback later hands them to the main
 * panel's fragment and clears them. On back or navigation, the activity result tells the caller
 * whether to reload.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelTabletFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChoiceAnimationRunnable;
import unnamed.GradingFragmentActionListener;

public class AssessmentGradingMainFragment extends ComponentFragment
        implements GradePillInterface.Action, GradePillInterface.Callback, BbToolbar.ToolbarInteractionListener {

    /**
     * Stored as a string in bundles and parsed back with Integer.parseInt; a missing key restores
     * to 0.
     */
    public int submissionIndex;
    /**
     * Raw list of user id strings: a fixed-size Arrays.asList view when read from comma-separated
     * intent extras, an ArrayList when read from saved state.
     */
    public List userIds;
    public List submissionIds;
    public String courseId;
    public String contentId;
    public String title;
    public GradeStatus gradeStatus;
    public boolean isOrganization;
    public RoleMembershipType courseRoleMembership;
    public boolean readOnly;
    public boolean isFirstLoad = false;
    /**
     * Data of the last grade pill callback, kept until dispatchPendingCallback forwards it and
     * sets it back to null.
     */
    public AssessmentGradingStickyData stickyData;
    public boolean isSubmitPending = false;
    /**
     * Action of the last grade pill callback; 1 is both the start value and the value it returns
     * to after each dispatch.
     */
    public int pendingAction = 1;
    /**
     * Taken from the last non-null data passed to onGradePillAction; only changes the phone branch
     * of getRubricWidth.
     */
    public boolean isCriteriaMode = false;


    /**
     * The same container id serves three purposes: it is where onCreateView commits the parallel
     * fragment, where getParallelFragment finds it, and the view whose width
     * onConfigurationChanged resets.
     */
    @Override
    public int getCenterContentResId() {
        return R.id.assessment_grading_main_parallel_fragment;
    }

    @Override
    public String getScreenTag() {
        return "course_overview";
    }

    /**
     * Returns null when the parallel fragment is not attached yet or its main fragment is not the
     * view pager fragment.
     */
    @Nullable
    public Fragment getViewPagerCurrentShowingFragment() {
        BbKitParallelFragment parallelFragment = getParallelFragment();
        if (parallelFragment != null) {
            Fragment mainFragment = parallelFragment.getMainFragment();
            if (mainFragment instanceof AssessmentGradingViewPagerFragment) {
                return ((AssessmentGradingViewPagerFragment) mainFragment).getCurrentShowingFragment();
            }
        }
        return null;
    }

    //for both phone and tablet
    public final int getRubricWidth() {
        int rubricWidth = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_grade_picker_width);
        int screenWidth = DeviceUtil.getScreenWidth(getActivity());
        if (DeviceUtil.isTablet(getActivity())) {
            return Math.max(rubricWidth, (int) (screenWidth * 0.4f));
        } else {
            if (isCriteriaMode) {
                int width_40dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_40dp);
                int width_280dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_280dp);
                int width_320dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_320dp);
                int width_400dp = getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_400dp);
                if (screenWidth < width_280dp) {
                    Logr.debug("PhoneRubricWidth", "<280");
                    return screenWidth;
                } else if (screenWidth <= width_320dp) {
                    Logr.debug("PhoneRubricWidth", "<=320");
                    return width_280dp;
                } else if (screenWidth <= width_400dp) {
                    Logr.debug("PhoneRubricWidth", "<=400");
                    return screenWidth - width_40dp;
                } else {
                    Logr.debug("PhoneRubricWidth", ">400");
                    return getResources().getDimensionPixelSize(R.dimen.assessment_grading_content_phone_rubric_width_360dp);
                }
            } else {
                //phone, non-criteria mode
                return rubricWidth;
            }
        }
    }

    /**
     * Returns null until the transaction committed in onCreateView has run, because commit() is
     * asynchronous; every caller therefore checks for null.
     */
    public final BbKitParallelFragment getParallelFragment() {
        return (BbKitParallelFragment) getChildFragmentManager().findFragmentById(R.id.assessment_grading_main_parallel_fragment);
    }

    /**
     * True only when the sub fragment is a rubric and is visible, so when the sub panel holds a
     * gradable-pill fragment, actions 2 to 8 in onGradePillAction do nothing.
     */
    public boolean isGradeRubricFragmentShown() {
        BbKitParallelFragment parallelFragment = getParallelFragment();
        if (parallelFragment != null) {
            Fragment fragment = parallelFragment.getSubFragment();
            if (fragment != null && fragment instanceof  AssessmentGradeRubricFragment) {
                return parallelFragment.isSubFragmentShown();
            }
        }
        return false;
    }

    public boolean isSubFragmentShown() {
        BbKitParallelFragment parallelFragment = getParallelFragment();
        return parallelFragment != null && parallelFragment.isSubFragmentShown();
    }

    /**
     * When isSave is true the id lists are read as string array lists written by
     * onSaveInstanceState. Otherwise they are read as comma-separated strings from intent extras,
     * so "a,b" becomes [a, b]. An empty or missing id string leaves the field unchanged and only
     * logs an error. Scalars are all stored as strings: a missing grade_status parses from "-1",
     * and missing boolean strings parse to false. A non-numeric index string makes
     * Integer.parseInt throw.
     */
    public final void restoreState(Bundle bundle, boolean isSave) {
        if (bundle != null) {
            submissionIndex = Integer.parseInt(bundle.getString("submission_index", "0"));
            title = bundle.getString("title");
            courseId = bundle.getString("course_id");
            contentId = bundle.getString("content_id");
            gradeStatus = GradeStatus.fromValue(Integer.parseInt(bundle.getString("grade_status", "-1")));
            if (isSave) {
                userIds = bundle.getStringArrayList("user_ids");
                submissionIds = bundle.getStringArrayList("submission_ids");
            } else {
                String userIdsString = bundle.getString("user_ids");
                String submittedId = bundle.getString("submission_ids");
                if (!TextUtils.isEmpty(userIdsString)) {
                    userIds = Arrays.asList(userIdsString.split(","));
                } else {
                    Logr.error("AssessmentGradingMainFragment" + "get userIds string from bundle is null " );
                }
                if(!TextUtils.isEmpty(submittedId)) {
                    submissionIds = Arrays.asList(submittedId.split(","));
                } else {
                    Logr.error("AssessmentGradingMainFragment" + "get submissionIds string from bundle is null ");
                }
            }
            readOnly = Boolean.parseBoolean(bundle.getString("readonly"));
            isOrganization = Boolean.parseBoolean(bundle.getString("is_organization"));
            courseRoleMembership = RoleMembershipType.valueOf(bundle.getString("course_role_membership"));
        }
    }

    /**
     * The pending values are reset whether or not a main fragment received them, so the same
     * callback cannot be delivered twice.
     */
    public final void dispatchPendingCallback() {
        Logr.debug("GradeEvent", "notifyCallback MainFragment " + pendingAction + " " + stickyData);
        BbKitParallelFragment parallelFragment = getParallelFragment();
        Fragment fragment = parallelFragment != null ? parallelFragment.getMainFragment() : null;
        if (fragment != null && fragment instanceof GradePillInterface.Callback) {
            ((GradePillInterface.Callback) fragment).onGradePillCallback(pendingAction, stickyData);
        }
        pendingAction = 1;
        stickyData = null;
    }

    /**
     * The reload flag travels as the string "true" or "false" and is true if any feedback state
     * changed or any grade draft exists since onViewCreated reset both flags.
     */
    public final void setActivityResult() {
        Intent intent = new Intent();
        String forceReload = String.valueOf(AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged || AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft);
        intent.putExtra("force_reload", forceReload);
        this.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * With the sub panel open, back only closes it: action 1 is neither 2 nor 10, so
     * onGradePillCallback takes the toggle branch, and its null data is never dereferenced there.
     */
    @Override
    public boolean onBackEvent() {
        if (isSubFragmentShown() && getParallelFragment() != null) {
            onGradePillCallback(1, null);
            return true;
        }
        setActivityResult();
        return super.onBackEvent();
    }

    /**
     * After a rotation the content width goes back to MATCH_PARENT, and the open sub panel is
     * resized to the width computed for the new screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            View contentView = getActivity().findViewById(getCenterContentResId());
            if (contentView != null) {
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    contentView.setLayoutParams(lp);
                }
            }
        }
        resizeSubFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a static AppCompat switch, so it affects vector drawable loading in the whole
        // process and not only this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setBackgroundColor(getResources().getColor(R.color.assessment_grading_content_main_layout_background));
        View mainView = inflater.inflate(R.layout.assessment_grading_main_layout, container, false);
        // Tablets get the tablet variant of the parallel layout and phones get the base one.
        BbKitParallelFragment parallelFragment = DeviceUtil.isTablet(getActivity()) ? new BbKitParallelTabletFragment() : new BbKitParallelFragment();
        // After recreation the child fragment manager restores the existing parallel fragment, and
        // replacing it here would discard its state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(getCenterContentResId(), parallelFragment).commit();
        }
        return mainView;
    }

    /**
     * Action codes: 0 and 1 attach a gradable-pill or rubric fragment to the sub panel, each with
     * its own action listener. Codes 2 to 8 only forward a view-state change to a rubric that is
     * already shown, and other codes are ignored. The width is computed before the switch, so it
     * already reflects the criteria mode of the incoming data.
     */
    @Override
    public void onGradePillAction(int action, AssessmentGradingStickyData data) {
        BbKitParallelFragment parallelFragment = getParallelFragment();
        if (data != null) {
            isCriteriaMode = data.isCriteria();
        }
        int rubricWidth = getRubricWidth();
        switch (action) {
            case 0:
                if (parallelFragment != null) {
                    parallelFragment.setSubLayoutWidth(rubricWidth);
                    parallelFragment.attachSubFragment(AssessmentGradablePillFragment.newInstance(data));
                    // Each attach installs a new action listener, replacing the one set for the
                    // previous sub fragment.
                    parallelFragment.setFragmentActionListener(new GradingFragmentActionListener(this));
                }
                break;
            case 1:
                if (parallelFragment != null) {
                    parallelFragment.setSubLayoutWidth(rubricWidth);
                    parallelFragment.attachSubFragment(AssessmentGradeRubricFragment.newInstance(data));
                    // This listener receives the same data the rubric was created with.
                    parallelFragment.setFragmentActionListener(new MainFragmentActionListener(this, data));
                }
                break;
            case 3:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).setViewToLoad();
                    }
                }
                break;
            case 4:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).setViewToError(data);
                    }
                }
                break;
            case 5:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).setPageLoading(data);
                    }
                }
                break;
            case 6:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).setViewToDefault(data);
                    }
                }
                break;
            case 7:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).setViewRecovery(data);
                    }
                }
                // falls through: after recovery the success view is shown as well
            case 2:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).setViewToSuccess(data);
                    }
                }
                break;
            case 8:
                if (parallelFragment != null && isGradeRubricFragmentShown()) {
                    Fragment fragment = parallelFragment.getSubFragment();
                    if (fragment != null && fragment instanceof AssessmentGradeRubricFragment) {
                        ((AssessmentGradeRubricFragment) fragment).updateFeedback(data);
                    }
                }
                break;
        }
    }

    /**
     * When the criteria flag is set, action 2 is delivered at once, and so is action 10. Every
     * other action only closes the sub panel and leaves the values pending for a later
     * dispatchPendingCallback; if the panel is already closed they stay stored until overwritten.
     * Data must be non-null when action is 2, because isCriteria() is called on it.
     */
    @Override
    public void onGradePillCallback(int action, AssessmentGradingStickyData data) {
        Logr.debug("GradeEvent", "onGradePillCallback MainFragment " + action + " " + data);
        pendingAction = action;
        stickyData = data;
        if ((action == 2 && data.isCriteria()) || action == 10) {
            dispatchPendingCallback();
        } else {
            BbKitParallelFragment parallelFragment = getParallelFragment();
            if (parallelFragment != null && isSubFragmentShown()) {
                parallelFragment.toggleSubFragment();
            }
        }
    }

    /**
     * Returns false, so this fragment does nothing with menu clicks.
     */
    @Override
    public boolean onMenuClick() {
        return false;
    }

    /**
     * The result is set before returning, so it is in place whatever the default navigation
     * handling does next.
     */
    @Override
    public boolean onNavigationClick() {
        setActivityResult();
        return false;
    }

    /**
     * Each scalar is written as a string so that restoreState can parse saved state and intent
     * extras the same way. The id lists are copied into ArrayList because putStringArrayList needs
     * that type; restoreState reads them back with isSave true.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("submission_index", String.valueOf(submissionIndex));
        outState.putString("course_role_membership", String.valueOf(courseRoleMembership));
        outState.putString("title", title);
        outState.putString("course_id", courseId);
        outState.putString("content_id", contentId);
        outState.putString("readonly", String.valueOf(readOnly));
        outState.putString("grade_status", String.valueOf(gradeStatus.value()));
        outState.putString("is_organization", String.valueOf(isOrganization));
        outState.putStringArrayList("user_ids", userIds != null ? new ArrayList(userIds) : null);
        outState.putStringArrayList("submission_ids", submissionIds != null ? new ArrayList<String>(submissionIds) : null);
    }

    /**
     * Returns false, so toolbar taps are not handled here.
     */
    @Override
    public boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
        return false;
    }


    /**
     * A fresh start reads the intent extras, while a recreation reads the saved state. The values
     * are then copied into the shared data helper, and its draft and feedback tracking is cleared,
     * so that flags from a previous grading session cannot force a reload in setActivityResult.
     * The animation runnable is posted, so it runs on the UI thread only after the current message
     * finishes, once the view has been created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getToolbar() != null) {
            getToolbar().addToolbarInteractionListener(this);
        }
        if (savedInstanceState == null) {
            restoreState(getActivity().getIntent().getExtras(), false);
        } else {
            restoreState(savedInstanceState, true);
        }
        AssessmentGradingDataHelper.getInstance().submissionIndex = submissionIndex;
        AssessmentGradingDataHelper.getInstance().courseId = courseId;
        AssessmentGradingDataHelper.getInstance().contentId = contentId;
        AssessmentGradingDataHelper.getInstance().gradeStatus = gradeStatus;
        AssessmentGradingDataHelper.getInstance().isOrganization = isOrganization;
        AssessmentGradingDataHelper.getInstance().userIds = userIds;
        AssessmentGradingDataHelper.getInstance().submissionIds = submissionIds;
        AssessmentGradingDataHelper.getInstance().readOnly = readOnly;
        AssessmentGradingDataHelper.getInstance().componentId = getComponentId();
        AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft = false;
        AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged = false;
        AssessmentGradingDataHelper.getInstance().gradeDraftedSubmissionIds.clear();
        AssessmentGradingDataHelper.getInstance().submissionFeedbackComplete.clear();
        getDataProvider();
        ChoiceAnimationRunnable runnable = new ChoiceAnimationRunnable(3, this);
        view.post(runnable);
        showBottomBarMenu(false);
    }

    /**
     * Does nothing while the sub panel is hidden; the width for a newly shown panel is set when
     * onGradePillAction attaches it.
     */
    public void resizeSubFragment() {
        if (isSubFragmentShown()) {
            BbKitParallelFragment parallelFragment = getParallelFragment();
            if (parallelFragment != null) {
                parallelFragment.setSubLayoutWidth(getRubricWidth());
            }
        }
    }

}
