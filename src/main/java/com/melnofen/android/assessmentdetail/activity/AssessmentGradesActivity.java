/*
 * Shows an assessment's graded attempts in a list and opens the submission or file view of the
 * attempt the user taps. startAssessmentGradesActivity packs an AssessmentDetail and an
 * AssessmentInitParameter into a nested bundle and starts this screen for a result. onCreate
 * unpacks them, keeps the attempts that are not drafts, derives the submission parameters, and
 * builds the toolbar and the RecyclerView. onClick reads the Attempt stored as the clicked view's
 * tag, picks a URL through the SCORM, student RWD or file-view path, and navigates to it. Outcomes
 * from the submission screen reach the caller through onActivityResult, and onCreate and onDestroy
 * each log a telemetry event from one shared parameter map.
 */
package com.melnofen.android.assessmentdetail.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeStrategyType;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailGsonBuilderHelper;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AssessmentGradesToolbarListener;
import unnamed.AssessmentGradesRetryAction;
import unnamed.BackPressedHandler;
import unnamed.GradesAdapter2;
import unnamed.GradesItemDecoration;

/**
 * P appears only as the return type of createPresenter, which returns null. The fields are public
 * and are filled in onCreate. GradesAdapter2, the toolbar listener and the retry action each
 * receive this instance.
 */
public class AssessmentGradesActivity<P extends Presenter> extends BbActivity implements View.OnClickListener {

    private static final String LOG_TAG = "AssessmentGradesActivity";

    /**
     * Name of the single intent extra, whose value is a Bundle. The two keys below name entries
     * inside that bundle, not intent extras.
     */
    public static final String PARAM_ATTEMPTS = "PARAM_ATTEMPTS";
    public static final String PARAM_ASSESSMENT_DETAIL = "PARAM_ASSESSMENT_DETAIL";
    public static final String PARAM_ASSESSMENT_INIT_PARAMETER = "PARAM_ASSESSMENT_INIT_PARAMETER";

    /**
     * Passed as the second argument to the back-press callback registered in onCreate.
     * LearnedOutcomeActivity passes 5 in the same position.
     */
    public static final int defaultValue = 0;

    public BbToolbar toolbar;
    public ViewGroup offlineBar;
    public RecyclerView gradeList;

    public String detailTitle = "";
    public HashMap submissionParams;
    public Grade grade;
    public String viewUrl = "";
    /**
     * Holds the Attempt entries that are not drafts, in their original order. It stays null when
     * no entry qualifies, and attemptCount counts that case as zero.
     */
    public ArrayList attempts;
    public GradeStrategyType gradeStrategyType = null;
    /**
     * Set in onCreate to the number of kept attempts plus one. For example, three kept attempts
     * give 4, and a null list gives 1.
     */
    public int attemptCount = 0;
    public boolean missed = false;
    public LayoutInflater layoutInflater;
    public AssessmentDetail assessmentDetail;
    public AssessmentInitParameter initParameter;
    /**
     * Stays NONE until onCreate copies the detail's reason. onClick passes it to
     * AssessmentUtil.isUnsupported on the file-view path.
     */
    public AssessmentDetail.UnSupportReason unSupportReason = AssessmentDetail.UnSupportReason.NONE;

    /**
     * Shared by the start and end events. onCreate fills Result, ContextId and ObjectId, and
     * onDestroy overwrites only Type, so the end event repeats the same identifiers.
     */
    public final HashMap telemetryParams = new HashMap();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);

        // From Android 16 on, back presses go through this dispatcher callback, and onBackPressed
        // below calls finish() instead of super on those versions.
        if (BuildVersionUtil.hasAndroid16()) {
            getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, defaultValue));
        }

        setContentView(com.melnofen.android.assessmentdetail.R.layout.bbassessment_grade);

        // Must run after setContentView, because the root view only exists once the layout is
        // inflated.
        CommonUtil.setWindowInset(findViewById(com.melnofen.android.assessmentdetail.R.id.assessment_grade_root));

        Intent intent = getIntent();
        Bundle attemptBundle = intent.getBundleExtra(PARAM_ATTEMPTS);

        if (attemptBundle != null) {
            assessmentDetail = BundleUtil.getFromBundle(attemptBundle, PARAM_ASSESSMENT_DETAIL, AssessmentDetail.class);

            // If normalization fails, the error is logged and swallowed, so the screen still opens
            // with the attempts as they were deserialized.
            try {
                AssessmentDetailGsonBuilderHelper.normalizeAttempts(assessmentDetail);
            } catch (Exception ex) {
                Logr.error(LOG_TAG, "Failed to normalize attempts", ex);
            }

            initParameter = BundleUtil.getFromBundle(attemptBundle, PARAM_ASSESSMENT_INIT_PARAMETER, AssessmentInitParameter.class);
            detailTitle = initParameter.getDetailTitle();

            grade = assessmentDetail.getGrade();
            missed = assessmentDetail.isMissed();
            viewUrl = assessmentDetail.getViewUrl();
            gradeStrategyType = assessmentDetail.getGradeStrategyType();
            List originalAttempt = assessmentDetail.getAttempts();

            // Skips null entries and anything that is not an Attempt, and drops DRAFT attempts.
            // For example, a list of four with one draft and one null keeps two.
            if (originalAttempt != null) {
                for (int i = 0; i < originalAttempt.size(); i++) {
                    Object a = originalAttempt.get(i);

                    if (a != null && a instanceof Attempt) {
                        Attempt attempt = (Attempt)a;

                        // hide the draft attempts in grade view
                        if (attempt.getAttemptStatus() != AttemptStatus.DRAFT) {
                            if (attempts == null) {
                                attempts = new ArrayList();
                            }

                            attempts.add(attempt);
                        }
                    }
                }
            }

            // The count passed here is the size of the unfiltered list, drafts and nulls included,
            // so it can be larger than attempts.size().
            submissionParams = AssessmentUtil.getSubmissionParams(assessmentDetail, initParameter,
                    assessmentDetail.getAttempts() != null ? assessmentDetail.getAttempts().size() : 0);
            unSupportReason = assessmentDetail.getUnSupportReason();
        } else {
            // finish() only schedules the close, so the rest of onCreate still runs after this
            // branch.
            finish();
        }

        attemptCount = attempts == null ? 1 : attempts.size() + 1;
        layoutInflater = LayoutInflater.from(this);

        toolbar = (BbToolbar) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.PUSHED);
        toolbar.addToolbarInteractionListener(new AssessmentGradesToolbarListener(this));
        setTitle(detailTitle);

        gradeList = (RecyclerView) this.findViewById(com.melnofen.android.assessmentdetail.R.id.grade_list);
        gradeList.setLayoutManager(new LinearLayoutManager(this));
        gradeList.setAdapter(new GradesAdapter2(this));
        gradeList.addItemDecoration(new GradesItemDecoration());

        offlineBar = (ViewGroup) findViewById(com.melnofen.android.assessmentdetail.R.id.activity_component_offline_bar_fl);

        // When offline, the offline bar shows a message with a retry action that receives this
        // activity.
        if (!isConnectedToInternet()) {
            showOfflineMsg(null, new AssessmentGradesRetryAction(this), offlineBar);
        }

        // Tablets keep their orientation, and the list is sized to the shorter screen edge; for
        // example, 1600 by 2560 gives 1600. Phones are locked to portrait, which is what the
        // SuppressLint on onCreate covers.
        if (DeviceUtil.isTablet(this)) {
            int shortEdge = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
            AssessmentUiUtil.setWidth(gradeList, shortEdge);
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Disable gesture splitting if accessibility is not enabled
        if(!AccessibilityUtil.isAccessibilityEnabled(this)) {
            // With splitting off, pointers after the first go to the row that received the first
            // pointer. A second finger therefore cannot press a different row at the same time.
            gradeList.setMotionEventSplittingEnabled(false);
        }

        if (savedInstanceState != null) {
            // Runs only when the activity is recreated. The fragment manager may then still hold a
            // dialog that showUnsupportedDialog displayed before the restart.
            AssessmentUnsupportedDialogHelper.restoreDialogListener(getSupportFragmentManager());
        }

        // Start-of-view event, keyed by the course and coursework ids from the init parameter.
        telemetryParams.put("Result", "assessment_submissions");
        telemetryParams.put("ContextId", initParameter.getCourseId());
        telemetryParams.put("ObjectId", initParameter.getCourseworkId());
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
    }

    @Override
    public void onDestroy() {
        // Only Type changes, so the end event pairs with the start event through the other
        // entries.
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
        super.onDestroy();
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Submitting and saving codes are passed through unchanged so the caller can tell them
        // apart. OK and CANCELED from the submission screen are both reported as OK. Any other
        // code leaves this screen open.
        if (requestCode == AssessmentSubmission.REQUEST_CODE_START_SUBMISSION) {
            if (resultCode == AssessmentSubmission.RESULT_CODE_SUBMITTING_SUBMISSION
                    || resultCode == AssessmentSubmission.RESULT_CODE_SAVING_SUBMISSION) {
                setResult(resultCode, data);
                finish();
            } else if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press always reports CANCELED, unlike the OK sent after a child submission screen
        // closes.
        setResult(Activity.RESULT_CANCELED, null);

        // In right-to-left layouts the screen slides out to the left instead of the right.
        if (BbRtlUtil.isRtl(this)) {
            ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }

        if (BuildVersionUtil.hasAndroid16()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Views whose tag is not an Attempt are ignored.
        Object itemTag = view.getTag();

        if (itemTag instanceof Attempt) {
            String courseId = (String) submissionParams.get("course_id");
            String course_id = (String) submissionParams.get("course_id");
            String course_work_id = (String) submissionParams.get("course_work_id");
            Attempt attempt = (Attempt)itemTag;
            String url;

            // SCORM is checked first. An unsupported SCO shows the dialog and stops. Otherwise one
            // URL built from the detail and the init parameter is used, whichever attempt was
            // tapped.
            if (AssessmentUtil.isScorm(assessmentDetail)) {
                if (AssessmentUtil.isUnsupportedSco(assessmentDetail)) {
                    showUnsupportedDialog(course_id, course_work_id);
                    return;
                }

                url = AssessmentUtil.getScormUrl(assessmentDetail, initParameter);
            } else if (CommonUtil.isStudentRwd(courseId)) {
                String title = AssessmentResUtil.getString(com.melnofen.android.assessmentdetail.R.string.bbassessment_detail_attempt_title, detailTitle, attempt.getAttemptNumber());
                initParameter.setSingleAttempt(String.valueOf(true));

                url = AssessmentUtil.getSubmissionUrl(AssessmentUtil.getSubmissionParams(assessmentDetail, initParameter, attempt.getAttemptNumber()), attempt, title);
            } else {
                String viewUrl = this.viewUrl;
                String title = AssessmentResUtil.getString(com.melnofen.android.assessmentdetail.R.string.bbassessment_detail_attempt_title, detailTitle, attempt.getAttemptNumber());
                boolean isOrganization = Boolean.parseBoolean((String)submissionParams.get("is_organization"));

                // With no detail view URL, the submission URL is built from the cached parameters.
                // Otherwise a file view opens, and the attempt's own view URL is preferred over
                // the detail's.
                if (StringUtil.isEmpty(viewUrl)) {
                    url = AssessmentUtil.getSubmissionUrl(submissionParams, attempt, title);
                } else {
                    url = AssessmentUtil.getFileViewComponent(title, !StringUtil.isEmpty(attempt.getViewUrl()) ? attempt.getViewUrl() : viewUrl, isOrganization);
                }

                // The unsupported check on this path runs only when a URL was produced.
                if (!StringUtil.isEmpty(url) && AssessmentUtil.isUnsupported(url, unSupportReason)) {
                    showUnsupportedDialog(course_id, course_work_id);
                    return;
                }
            }

            if (!StringUtil.isEmpty(url)) {
                // Draft and new attempts are opened for a result, so onActivityResult can pass
                // submitting or saving outcomes back. Other attempts are opened without a result.
                if (attempt.getAttemptStatus() == AttemptStatus.DRAFT || attempt.getAttemptStatus() == AttemptStatus.NEW) {
                    AppKit.getInstance().getNavigator().open(this, url, AssessmentSubmission.REQUEST_CODE_START_SUBMISSION);
                } else {
                    AppKit.getInstance().getNavigator().open(this, url);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unlike onCreate, this resizes the list to the shorter screen edge on every device,
        // phones included.
        int shortEdge = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
        AssessmentUiUtil.setWidth(gradeList, shortEdge);
    }

    /**
     * Starts the screen with REQUEST_CODE_START_SUBMISSION, so the caller receives the codes that
     * onActivityResult forwards. The slide transition is applied only when the caller is an
     * AppCompatActivity.
     */
    public static void startAssessmentGradesActivity(FragmentActivity activity,
                                                     AssessmentDetail assessmentDetail,
                                                     AssessmentInitParameter initParameter) {
        Intent intent = new Intent(activity, AssessmentGradesActivity.class);
        Bundle bundle = new Bundle();
        BundleUtil.saveIntoBundle(bundle, PARAM_ASSESSMENT_DETAIL, assessmentDetail);
        BundleUtil.saveIntoBundle(bundle, PARAM_ASSESSMENT_INIT_PARAMETER, initParameter);
        intent.putExtra(PARAM_ATTEMPTS, bundle);

        if (activity instanceof BaseComponentActivity) {
            BaseComponentActivity baseComponentActivity = (BaseComponentActivity)activity;
            baseComponentActivity.startComponentActivity(intent,
                    AssessmentSubmission.REQUEST_CODE_START_SUBMISSION);
        } else {
            activity.startActivityForResult(intent, AssessmentSubmission.REQUEST_CODE_START_SUBMISSION);
        }

        if (activity instanceof AppCompatActivity) {
            if (BbRtlUtil.isRtl(activity)) {
                ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
            } else {
                ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
            }
        }
    }

    /**
     * Shows the dialog through the support fragment manager, the same manager that onCreate
     * restores its listener from after recreation.
     */
    public void showUnsupportedDialog(String courseId, String courseWorkId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(this, fragmentManager, courseId, courseWorkId, "assessment_detail");
    }
}
