/*
 * Hosts an assessment attempt screen that either renders the submission natively in a
 * RecyclerView, with a timer header and a save and submit bar, or loads the attempt page into a
 * WebView when CommonUtil.isRwd reports a responsive course. onCreate turns the string-valued
 * Bundle arguments into an InitParameter, hands it with a dialog helper to the
 * AssessmentSubmissionPresenter and registers two activity-result launchers; onViewCreated then
 * wires the adapter, restores saved state and starts loading. The presenter drives the screen back
 * through the AssessmentSubmissionViewer callbacks for loading, bottom bars, timer text and
 * results, while clicks and back presses go to the presenter or the dialog helper. In the web path
 * the page reports events as JSON through the MobileApp JavaScript bridge, and the fragment
 * updates the title, the sub-page flag and the activity result in response.
 */
package com.melnofen.android.submissiondetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.android.submissiondetail.AssessmentOuterComponents;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionQuestionUpdatedListener;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionBlockDecoration;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionDialogHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionGsonBuilderHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentTimerHelper;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.android.submissiondetail.view.AssessmentVirtualView;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitFilePickerUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.AssessmentScrollListener;
import unnamed.SubPageClosedRunnable;
import unnamed.SubmissionTitleUpdater;
import unnamed.MapUtil;
import unnamed.FragmentRunnable2;
import unnamed.FragmentWebViewClient;
import unnamed.FinishOnErrorCallback;
import unnamed.BackNavigationListener2;
import unnamed.LayoutChangeListener2;

/**
 * Implements AssessmentSubmissionViewer for its presenter and is also the single click listener
 * for the save, submit, timer header and toolbar settings views. onClick tells these apart by view
 * id, or for the settings button by identity with the toolbar's action view.
 */
@Instrumented
public class AssessmentSubmissionFragment extends ComponentFragment implements AssessmentSubmissionViewer, View.OnClickListener {
    /**
     * Created in onCreate before any view exists, so onResume, onPause and onSaveInstanceState use
     * it without null checks.
     */
    public AssessmentSubmissionDialogHelper dialogHelper;
    /**
     * Built in onViewCreated, so getUserSubmission, isAttachmentMissing, openAttachment and
     * onSaveInstanceState are only valid once the view has been created.
     */
    public AssessmentSubmissionAdapter submissionAdapter;
    public RecyclerView contentList;
    /**
     * Kept from onCreateView so the bottom bar layouts can be inflated into bottomBarContainer
     * later, when the presenter asks for them.
     */
    public LayoutInflater layoutInflater;
    public ViewGroup bottomBarContainer;
    public View addingFileIndicator;

    public View timerHeader;
    public ImageView timerIcon;
    public TextView timerHeaderTitle;
    public TextView timerHeaderSubtitle;
    public WebView webView;
    /**
     * Copy of the course_id argument, which is also stored in initParameter; read by
     * CommonUtil.isRwd and when building arguments for the file view and settings components.
     */
    public String courseId;
    public String courseWorkId;
    public boolean isOrganization;
    public RelativeLayout nativeLayout;
    public RelativeLayout responsiveLayout;
    /**
     * Handed to the adapter as the request code for picked files, because results from an
     * ActivityResultLauncher carry no request code of their own.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 61696;
    public BbKitWebChromeClientImpl webChromeClient;
    /**
     * Written only through setScrollToPositionForController in this class.
     */
    public int scrollPosition = 0;
    /**
     * Set from the JavaScript bridge when the page opens a goal, rubric or feedback sub page, and
     * cleared by onBackEvent after going back in web history. A back press leaves the sub page
     * first only while this is true.
     */
    public boolean subPageShown = false;
    /**
     * When true, onResume reloads the web page and then clears the flag, and onPause pauses the
     * web view and its timers. This class only reads and clears it.
     */
    public boolean pendingReload = false;
    /**
     * The same object that onCreate passes to the presenter's init; the fragment reads the
     * responsive URL, the single-attempt flag and the submission id from it directly.
     */
    public AssessmentSubmissionPresenter.InitParameter initParameter;

    /**
     * Replaced on every web file-chooser request; the fileChooserLauncher result in onCreate
     * answers its filePathCallback and then sets that callback to null.
     */
    public WebViewFileChooserUtil fileChooserUtil;
    public ActivityResultLauncher fileChooserLauncher;
    public ActivityResultLauncher filePickerLauncher;

    @Override
    public String getScreenTag() {
        // Screen identifier string reported to ComponentFragment.
        return "assessment_take";
    }

    @Override
    public AssessmentSubmissionPresenter createPresenter() {
        // The data provider is cast to the assessment-specific type, so the fragment must be
        // hosted with an AssessmentSubmissionDetailDataProvider or the cast throws
        // ClassCastException.
        return new AssessmentSubmissionPresenter(this, (AssessmentSubmissionDetailDataProvider) getDataProvider());
    }

    /**
     * Static accessor that returns the fragment's mPresenter; presenterFrom below returns the same
     * object.
     */
    public static RxPresenter presenterOf(AssessmentSubmissionFragment fragment) {
        return fragment.mPresenter;
    }

    public static RxPresenter presenterFrom(AssessmentSubmissionFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void updateHeaderTitle() {
        // AssessmentUtil.getSubmissionTitle builds the title from the mode, coursework name and
        // submission number, all read from the presenter's InitParameter.
        AssessmentSubmissionPresenter.InitParameter parameter = ((AssessmentSubmissionPresenter) mPresenter).getInitParameter();

        this.setTitle(AssessmentUtil.getSubmissionTitle(parameter.getMode(),
                parameter.getCourseworkName(), parameter.getSubmissionNumber()));
    }

    @Override
    public void refreshSubmission(Submission submission) {
        // This method only ever shows the settings button; a submission without settings support
        // leaves the button in whatever state it already had. Clicks on it reach onClick, which
        // matches it by identity with getActionView().
        if (submission.isSettingsSupported() && getToolbar() != null) {
            ImageView settingsButton = getToolbar().getActionView();
            settingsButton.setVisibility(View.VISIBLE);
            settingsButton.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_settings);
            settingsButton.setOnClickListener(this);
        }
        // The adapter is refreshed whether or not a toolbar exists.
        submissionAdapter.doUpdate(submission);
    }

    @Override
    public Submission getUserSubmission() {
        // Reads the submission through the adapter, so calling it before onViewCreated has created
        // submissionAdapter throws NullPointerException.
        return submissionAdapter.getSubmission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // We do have all data parameters in Bundle
        AssessmentSubmissionPresenter.InitParameter parameter = new AssessmentSubmissionPresenter.InitParameter();

        if (getArguments() != null) {
            Bundle bundle = getArguments();

            // Every argument arrives as a string. Boolean.parseBoolean and Boolean.valueOf yield
            // true only for "true" in any letter case, so a missing key, "yes" or "1" all become
            // false.
            isOrganization = Boolean.parseBoolean(bundle.getString("is_organization", "false"));
            // Integer.parseInt throws NumberFormatException for a non-numeric outline_type or
            // submission_number; an omitted key falls back to "0" and parses to 0.
            parameter.setOutlineType(Integer.parseInt(bundle.getString("outline_type", "0")));
            parameter.setCourseId(bundle.getString("course_id"));
            courseId = bundle.getString("course_id");
            courseWorkId = bundle.getString("course_work_id");
            parameter.setColumnId(bundle.getString("column_id"));
            parameter.setCourseworkId(courseWorkId);
            parameter.setCourseworkName(bundle.getString("coursework_name"));
            parameter.setSubmissionId(bundle.getString("submission_id"));
            // Mode defaults to "edit"; loadResponsiveUrl later maps "edit" to the OPEN_ATTEMPT
            // path segment and "review" to REVIEW_ATTEMPT.
            parameter.setMode(bundle.getString("mode", "edit"));
            parameter.setAutoSubmit(Boolean.valueOf(bundle.getString("auto_submit", "false")));
            parameter.setRequirePassword(Boolean.valueOf(bundle.getString("require_password", "false")));
            parameter.setForceComplete(Boolean.valueOf(bundle.getString("force_complete", "false")));
            parameter.setSubmissionNumber(Integer.parseInt(bundle.getString("submission_number", "0")));
            parameter.setSkipForceComplete(Boolean.valueOf(bundle.getString("skip_force_complete", "false")));
            parameter.setOrganization(isOrganization);
            parameter.setResponsiveUrl(bundle.getString("responsive_url"));
            // Kept as a raw string; onViewCreated compares it to "true" ignoring case, and treats
            // null or any other text as a normal fetch.
            parameter.setSingleAttempt(bundle.getString("single_attempt"));
        }

        // The dialog helper is created before the presenter's init because init receives it. The
        // presenter also serves as the helper's callback object, so it must implement
        // AssessmentsDialogCallbacks or this cast fails.
        dialogHelper = new AssessmentSubmissionDialogHelper(this,
                (AssessmentSubmissionDialogHelper.AssessmentsDialogCallbacks) mPresenter, isOrganization);
        ((AssessmentSubmissionPresenter) mPresenter).init(parameter, dialogHelper);
        initParameter = parameter;

        // Both launchers are registered here because AndroidX allows registerForActivityResult
        // only before the fragment reaches the started state; registering later throws
        // IllegalStateException.
        fileChooserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // WebView expects the chooser callback to be answered exactly once: a
                    // cancelled or failed pick sends null, and clearing the reference afterwards
                    // stops a later result from reaching a stale callback.
                    if (fileChooserUtil != null && fileChooserUtil.filePathCallback != null) {
                        Uri[] uris = null;

                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                // A picker that returns a content URI in its data yields a
                                // one-element array; a result of RESULT_OK with no usable data
                                // falls through to parseResultUris(null).
                                Uri data_uri = data.getData();
                                if (data_uri != null) {
                                    uris = new Uri[]{data_uri};
                                }
                            }
                            if (uris == null) {
                                // A video capture written to EXTRA_OUTPUT comes back without data.
                                uris = fileChooserUtil.parseResultUris(null);
                            }
                        }

                        fileChooserUtil.filePathCallback.onReceiveValue(uris);
                        fileChooserUtil.filePathCallback = null;
                    }
                }
        );
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A successful pick that returns no Intent is ignored, while every other
                    // result code, cancel included, goes to the presenter through
                    // handlePickerCancel.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            submissionAdapter.onPickFileResult(REQUEST_CODE_SELECT_FILE, result.getData());
                        }
                    } else {
                        ((AssessmentSubmissionPresenter) getPresenter()).handlePickerCancel();
                    }
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for showBottomEditableBar and showBottomPreviewBar, which inflate into
        // bottomBarContainer after the view exists.
        layoutInflater = inflater;
        return inflater.inflate(R.layout.bbassessment_submission, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nativeLayout = view.findViewById(R.id.rl_submission_native);
        responsiveLayout = view.findViewById(R.id.rl_submission_responsive);
        webView = view.findViewById(R.id.wv_submission_detail);
        // Responsive courses hide the native layout and leave the responsive layout to the XML
        // default and to loadResponsive; otherwise only the native layout shows. The native list
        // below is set up in both cases.
        if (CommonUtil.isRwd(courseId, initParameter.getResponsiveUrl())) {
            nativeLayout.setVisibility(View.GONE);
        } else {
            nativeLayout.setVisibility(View.VISIBLE);
            responsiveLayout.setVisibility(View.GONE);
        }

        contentList = view.findViewById(R.id.bbassessment_content);
        timerHeader = view.findViewById(R.id.timer_header_container);
        //Set accessibility for timer header
        timerHeader.setFocusable(true);
        timerHeader.setOnClickListener(this);
        // A polite live region makes accessibility services announce the timer text set by
        // updateTimerHeaderContent without cutting off speech already in progress.
        ViewCompat.setAccessibilityLiveRegion(timerHeader, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);

        timerIcon = timerHeader.findViewById(R.id.timer_icon);
        timerHeaderTitle = timerHeader.findViewById(R.id.timer_header_title);
        timerHeaderSubtitle = timerHeader.findViewById(R.id.timer_header_subtitle);
        bottomBarContainer = view.findViewById(R.id.bottom_bar_container);
        addingFileIndicator = view.findViewById(R.id.adding_file_indicator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        contentList.setLayoutManager(layoutManager);

        // The adapter is editable in edit and preview modes; in any other mode the question views
        // are read-only.
        boolean editable = ((AssessmentSubmissionPresenter) mPresenter).isEdit()
                || ((AssessmentSubmissionPresenter) mPresenter).isPreview();

        submissionAdapter = new AssessmentSubmissionAdapter(this, layoutManager, editable,
                (AssessmentSubmissionDetailDataProvider) getDataProvider());

        // The presenter is cast to the listener type, so answers added in the adapter's question
        // views are reported straight to the presenter.
        submissionAdapter.setQuestionViewAnswerAddedListener((AssessmentSubmissionQuestionUpdatedListener) mPresenter);

        contentList.setAdapter(submissionAdapter);

        AssessmentVirtualView virtualView = view.findViewById(R.id.bbassessment_virtual_view);
        // The decoration gets the list, the adapter and the virtual view together, and it is
        // attached only after the adapter has been set.
        AssessmentSubmissionBlockDecoration blockDecoration = new AssessmentSubmissionBlockDecoration(contentList, submissionAdapter, virtualView);
        contentList.addItemDecoration(blockDecoration);

        // After recreation the adapter and the dialogs restore first, then the presenter fetches
        // using the JSON saved under SAVE_INSTANCE_SUBMISSION. That JSON is null when no
        // submission existed at save time.
        if (savedInstanceState != null) {
            submissionAdapter.onRestoreFromSaveInstanceState(savedInstanceState);
            dialogHelper.onRestoreFromSaveInstanceState(savedInstanceState);
            String storedSubmission = savedInstanceState.getString("SAVE_INSTANCE_SUBMISSION", null);
            ((AssessmentSubmissionPresenter) mPresenter).fetchData(storedSubmission);
        } else {
            // Example: single_attempt "TRUE" skips fetchData entirely, sets the title and loads
            // the responsive URL if one was passed. "false" or a missing value fetches normally
            // with null.
            if (initParameter.getSingleAttempt() != null) {
                if (initParameter.getSingleAttempt().equalsIgnoreCase("true")) {
                    updateHeaderTitle();
                    if (initParameter.getResponsiveUrl() != null) {
                        loadResponsiveUrl(initParameter.getResponsiveUrl());
                    }
                } else {
                    ((AssessmentSubmissionPresenter) mPresenter).fetchData(null);
                }
            } else {
                ((AssessmentSubmissionPresenter) mPresenter).fetchData(null);
            }
        }

        contentList.addOnLayoutChangeListener(new LayoutChangeListener2(0, this));

        contentList.addOnScrollListener(new AssessmentScrollListener(this));

        getResources().getConfiguration();
        // The smaller screen dimension is used so the list gets the same width in portrait and
        // landscape; onConfigurationChanged repeats the calculation after rotation.
        int screenSmallestWidth = Math.min(DeviceUtil.getScreenWidth(getActivity()), DeviceUtil.getScreenHeight(getActivity()));
        AssessmentUiUtil.setWidth(contentList, screenSmallestWidth);

        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            // Disable motion event splitting when accessibility is off
            contentList.setMotionEventSplittingEnabled(false);
        }

        showBottomBarMenu(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView can be null here, so the IME inset listener is attached only when a root view
        // exists.
        View fragmentRootView = getView();
        if (fragmentRootView != null) {
            CommonUtil.setupImeInsetListener(fragmentRootView);
        }

        getToolbar().addToolbarInteractionListener(new BackNavigationListener2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the content settings request is handled. Other result codes from that request, and
        // any other request, get nothing beyond the super call.
        if (requestCode == AssessmentOuterComponents.AssessmentDetail.REQUEST_CODE_CONTENT_SETTINGS) {
            // Marking settings as updated makes a later exit from preview hand RESULT_CODE_SETTINGS_SUBMIT back to the
            // caller through handleExit.
            if (resultCode == AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SETTINGS_SUBMIT) {
                ((AssessmentSubmissionPresenter) mPresenter).loadSubmission(false);
                ((AssessmentSubmissionPresenter) mPresenter).setIsContentSettingsUpdated(true);
            } else if (resultCode == AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SETTINGS_DELETE) {
                // A delete ends this screen at once and passes the delete code on to the caller.
                postRefreshResult(resultCode);
            }
        }
    }

    @Override
    public boolean onBackEvent() {
        // Every path returns true, so the host never handles back itself. A press in a state where
        // handleExit takes no action, such as while submitting, is simply swallowed.
        if (CommonUtil.isRwd(courseId, initParameter.getResponsiveUrl())) {
            // Leave an opened sub page of the web view first
            if (webView.canGoBack() && subPageShown) {
                // Both web history and the flag are required, so ordinary navigation inside the
                // page does not count as a sub page. Going back restores the attempt title and the
                // modal navigation icon; requireNonNull throws if the toolbar is absent.
                webView.goBack();
                updateHeaderTitle();
                BbToolbar toolbar = getToolbar();
                Objects.requireNonNull(toolbar);
                toolbar.setNavIconStyle(Component.Mode.MODAL);
                subPageShown = false;
                return true;
            }
            if (((AssessmentSubmissionPresenter) mPresenter).isPreview()) {
                handleExit();
                return true;
            }
            // Outside preview, leaving the responsive attempt returns RESULT_OK through
            // cancel(true), which asks the caller to reload.
            cancel(true);
            return true;
        }
        handleExit();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int screenSmallestWidth = Math.min(DeviceUtil.getScreenWidth(getActivity()), DeviceUtil.getScreenHeight(getActivity()));
        AssessmentUiUtil.setWidth(contentList, screenSmallestWidth);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each path resumes its own parts. The web path restarts WebView timers, which pauseTimers
        // stops for every WebView in the process; the native path resumes dialogs and registers
        // the presenter for timer changes.
        if (CommonUtil.isRwd(courseId, initParameter.getResponsiveUrl())) {
            if (webView != null) {
                webView.resumeTimers();
                webView.onResume();
                // A pending reload hides the page with zero alpha and shows loading before forcing
                // a reload by script. The flag is cleared so later resumes do not reload again.
                if (pendingReload) {
                    webView.setAlpha(0);
                    nativeLayout.setVisibility(View.GONE);
                    showLoading();
                    webView.evaluateJavascript("window.location.reload( true )", null);
                    pendingReload = false;
                }
            }
        } else {
            dialogHelper.resumeDialog();
            // Registration is paired with deregistration in onDestroy under the same isRwd test,
            // so only native screens listen for timer changes.
            AssessmentTimerHelper.registerTimeChangeListener(((AssessmentTimerHelper.TimeChangeListener) mPresenter));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The keyboard is hidden on every pause through the dialog helper; the web view itself is
        // paused here only while a reload is pending.
        dialogHelper.hideKeyboard();
        if (pendingReload) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        if (!CommonUtil.isRwd(courseId, initParameter.getResponsiveUrl())) {
            AssessmentTimerHelper.deregisterTimeChangeListener((AssessmentTimerHelper.TimeChangeListener) mPresenter);
        }
        // The web view is taken out of its parent and cleared of child views and history before
        // destroy(), because a WebView should not be destroyed while still attached to the view
        // hierarchy.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The submission is saved as a Gson string under the key that onViewCreated reads back.
        // Adapter state is saved only together with it, while dialog state is always saved.
        Submission submission = getUserSubmission();
        if (submission != null) {
            String submissionString = AssessmentSubmissionGsonBuilderHelper.getSubmissionString(submission);
            outState.putString("SAVE_INSTANCE_SUBMISSION", submissionString);
            submissionAdapter.onSaveInstanceState(outState);
        }
        dialogHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void hideLoadingView(boolean success, CommonException e) {
        if (success) {
            loadingFinished();
        } else {
            // Falls back to the general error text when no exception is supplied, so a failure
            // with a null e still shows a message.
            String message = e != null ? e.getMessage() : AssessmentResUtil.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
            showError(message);
        }

        // Logged for both outcomes, closing the loading_start mark written by showLoadingView.
        AssessmentUtil.performanceLog("submission_detail", "loading_end");
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        // The same title is used whatever permissions are requested.
        return getString(R.string.bbassessment_submission_permission_hint_dialog_title);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        // The message names the running app through BbBaseApplication and, like the title, ignores
        // which permissions were asked for.
        return AssessmentResUtil.getString(R.string.bbassessment_submission_permission_hint_storage_msg, BbBaseApplication.getInstance().getAppName());
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        // Any grant is passed to the adapter as the external storage grant, whatever was
        // requested.
        submissionAdapter.onExternalStoragePermissionGranted();
    }

    public void clearEditTextFocus() {
        View focusedView = contentList.findFocus();
        // Only the essay edit text loses focus and closes the keyboard; focus on any other view in
        // the list is left alone.
        if (focusedView != null && focusedView.getId() == R.id.essay_edit_text) {
            focusedView.clearFocus();
            KeyboardUtil.hideKeyboard(focusedView.getContext(), focusedView);
        }
    }

    @Override
    public void showAddingFileIndicator() {
        // Hide alert error icon
        addingFileIndicator.findViewById(R.id.adding_file_error_icon).setVisibility(View.GONE);

        // Set adding file message
        TextView messageView = addingFileIndicator.findViewById(R.id.adding_file_messaging_text);
        messageView.setText(R.string.bbassessment_submission_block_adding_file);

        // Display the loading spinner
        View loadingView = addingFileIndicator.findViewById(R.id.adding_file_loading_icon);
        loadingView.setVisibility(View.VISIBLE);
        Animation loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bbassessment_loading_view_rotate);
        loadingView.startAnimation(loadingAnimation);

        // Animate the adding file indicator view up
        addingFileIndicator.animate().translationY(-addingFileIndicator.getHeight()).setDuration(200).start();
    }

    @Override
    public void hideAddingFileIndicator(boolean isAddingFileSuccess) {
        // Does nothing until onViewCreated has found the indicator.
        if (addingFileIndicator != null) {
            if (isAddingFileSuccess) {
                // Animate the adding file indicator view down
                addingFileIndicator.animate().translationY(0).setDuration(200).start();
            } else {
                // Display error message
                addingFileIndicator.findViewById(R.id.adding_file_error_icon).setVisibility(View.VISIBLE);
                TextView messageView = addingFileIndicator.findViewById(R.id.adding_file_messaging_text);
                messageView.setText(R.string.bbassessment_submission_block_adding_file_error);

                View loadingView = addingFileIndicator.findViewById(R.id.adding_file_loading_icon);
                loadingView.clearAnimation();
                // The follow-up is posted on the indicator with a 2000 ms delay, so the error
                // stays readable for two seconds.
                loadingView.setVisibility(View.INVISIBLE);

                // Hide error message and animate the adding file indicator view down
                addingFileIndicator.postDelayed(new FragmentRunnable2(this, 1), 2000);
            }
        }
    }

    @Override
    public void showLoadingView() {
        showLoading();
        AssessmentUtil.performanceLog("submission_detail", "loading_start");
    }

    @Override
    public void hideSubmittingView(int resultCode, boolean isOvertime) {
        Intent intent = new Intent();
        // The overtime flag travels as the string "true" or "false" under is_overtime, together
        // with the presenter's result code, and the screen then closes.
        intent.putExtra("is_overtime", String.valueOf(isOvertime));
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showSubmittingView() {
        // Telemetry records a successful submission event at the moment submitting begins, before
        // the loading view shows.
        HashMap<String, String> parameters = MapUtil.hashMapOf("Type", "ASSIGNMENT_SUBMITTED", "Result", "Success");
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "submission_detail", parameters);
        showLoading();
    }

    @Override
    public void showBottomEditableBar(boolean hasUnansweredBlock) {
        // Clearing the container first keeps repeated calls from stacking bars. Because
        // attachToRoot is true, inflate returns the container itself, so the lookups below search
        // the whole container.
        hideBottomEditableBar();

        View view = layoutInflater.inflate(R.layout.bbassessment_submission_inc_bar_buttons, bottomBarContainer, true);
        view.findViewById(R.id.edit_bar_count).setVisibility(hasUnansweredBlock ? View.VISIBLE : View.GONE);

        BbKitButton buttonSave = view.findViewById(R.id.list_footer_bt_save);
        BbKitButton buttonSubmit = view.findViewById(R.id.list_footer_bt_submit);

        // Force-complete attempts show a disabled, italic save button with no click listener,
        // which leaves submit as the only action.
        if (((AssessmentSubmissionPresenter) mPresenter).isForceComplete()) {
            buttonSave.setTitleForState(R.string.bbassessment_submission_bt_draft_disable, null);
            buttonSave.setFontStyle(BbKitFontStyle.ITALIC);
            buttonSave.setEnabled(false);
        } else {
            buttonSave.setTitleForState(R.string.bbassessment_submission_bt_draft, null);
            buttonSave.setFontStyle(BbKitFontStyle.REGULAR);
            buttonSave.setEnabled(true);
            buttonSave.setOnClickListener(this);
        }

        // Submit reaches onClick, which checks attachments before showing the confirm dialog.
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void hideBottomEditableBar() {
        bottomBarContainer.removeAllViews();
    }

    @Override
    public void showBottomPreviewBar() {
        // The preview bar replaces any editable bar; no click listeners are attached to it here.
        hideBottomEditableBar();

        layoutInflater.inflate(R.layout.bbassessment_submission_inc_bar_preview, bottomBarContainer, true);
    }

    @Override
    public void setCompleteCount(int complete, int required) {
        // Example: complete 3 and required 5 format the count string with 3 and 5. When no
        // inflated bar holds a view with this id, the update is skipped.
        View countBar = bottomBarContainer.findViewById(R.id.submission_edit_bar_count);
        if (countBar != null) {
            ((TextView) countBar).setText(getString(R.string.bbassessment_submission_complete_count, complete, required));
        }
    }

    public void refreshItemDecoration(int marginTopVisibilitySub) {
        // Rebinding the item at the given adapter position makes the list redraw that item and its
        // decoration.
        submissionAdapter.notifyItemChanged(marginTopVisibilitySub);
    }

    public void setScrollToPositionForController(int scrollPos) {
        this.scrollPosition = scrollPos;
    }

    @Override
    public boolean handleSpecialException(CommonException exception) {
        // The handler receives a FinishOnErrorCallback bound to this fragment. Loading ends only
        // for errors it handled, and a false result tells the caller to fall back to its own error
        // handling.
        boolean isHandled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception, new FinishOnErrorCallback(this));

        if (isHandled) {
            loadingFinished();
        }

        return isHandled;
    }

    /**
     * Called by code outside this class once an alert has been shown; the presenter starts its
     * additional timer.
     */
    public void startTimerOnceAlertShown() {
        ((AssessmentSubmissionPresenter) mPresenter).startAdditionalTimer();
    }

    public void dismissAdapterDialog() {
        submissionAdapter.dismissAllDialog();
    }

    public void showFileExistedDialog() {
        dialogHelper.showFileExistedDialog();
    }

    public boolean showPreviewAddContentDialog() {
        // Returns true only in preview mode, where the dialog is shown instead, so callers know to
        // skip the add-content action.
        if (((AssessmentSubmissionPresenter) mPresenter).isPreview()) {
            dialogHelper.showPreviewAddContentDialog();
            return true;
        }
        return false;
    }

    @Override
    public void updateTimerHeaderContent(long consumingTime, boolean isTimerExpiring) {
        Resources resources = getResources();
        // consumingTime is in seconds, and the header names at most the two largest units.
        // Example: 93784 s is 1 day plus 7384 s, so hours is 2 and the title uses the
        // days-and-hours string with 1 and 2.
        int days = (int) TimeUnit.SECONDS.toDays(consumingTime);
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        String title = null;
        String subtitle = null;
        // Second unit joined to the spoken description, if any
        String subtitleSuffix = null;
        // In the day branch minutes and seconds stay 0. Every branch passes both numbers to
        // getString even when the format uses one, and String formatting ignores the extra
        // argument.
        if (days > 0) {
            long daySeconds = TimeUnit.DAYS.toSeconds(days);
            hours = (int) TimeUnit.SECONDS.toHours(consumingTime - daySeconds);
            if (isTimerExpiring) {
                if (hours > 0) {
                    title = getString(R.string.bbassessment_submission_header_additional_timer_days_hours, days, hours);
                } else {
                    title = getString(R.string.bbassessment_submission_header_additional_timer_days, days, hours);
                }
            } else {
                if (hours > 0) {
                    title = getString(R.string.bbassessment_submission_header_timer_days_hours_remaining, days, hours);
                } else {
                    title = getString(R.string.bbassessment_submission_header_timer_days_remaining, days, hours);
                }
            }
            // The plural form is picked by the count itself, so 1 day and 2 days select different
            // quantity strings; for the example the subtitle becomes one day joined to two hours.
            subtitle = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_days, days, days);
            if (hours > 0) {
                subtitleSuffix = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_hours, hours, hours);
            }
        } else {
            // Example: 3725 s gives 1 hour with 125 s left over, so minutes is 2 and seconds stays
            // 0. Exactly 3600 s gives minutes 0 and the hours-only title.
            hours = (int) TimeUnit.SECONDS.toHours(consumingTime);
            if (hours > 0) {
                long hourSeconds = TimeUnit.HOURS.toSeconds(hours);
                minutes = (int) TimeUnit.SECONDS.toMinutes(consumingTime - hourSeconds);
                if (isTimerExpiring) {
                    if (minutes > 0) {
                        title = getString(R.string.bbassessment_submission_header_additional_timer_hours_minutes, hours, minutes);
                    } else {
                        title = getString(R.string.bbassessment_submission_header_additional_timer_hours, hours, minutes);
                    }
                } else {
                    if (minutes > 0) {
                        title = getString(R.string.bbassessment_submission_header_timer_hours_minutes_remaining, hours, minutes);
                    } else {
                        title = getString(R.string.bbassessment_submission_header_timer_hours_remaining, hours, minutes);
                    }
                }
                subtitle = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_hours, hours, hours);
                if (minutes > 0) {
                    subtitleSuffix = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_minutes, minutes, minutes);
                }
            } else {
                // Example: 125 s gives 2 minutes and 5 seconds, while 45 s gives minutes 0 and
                // seconds 45, so the one-minute strings are used with 45 as their argument.
                minutes = (int) TimeUnit.SECONDS.toMinutes(consumingTime);
                long minuteSeconds = TimeUnit.MINUTES.toSeconds(minutes);
                seconds = (int) (consumingTime - minuteSeconds);
                if (minutes > 0) {
                    if (isTimerExpiring) {
                        if (seconds > 0) {
                            title = getString(R.string.bbassessment_submission_header_additional_timer_minutes_seconds, minutes, seconds);
                        } else {
                            title = getString(R.string.bbassessment_submission_header_additional_timer_minutes, minutes, seconds);
                        }
                    } else {
                        if (seconds > 0) {
                            title = getString(R.string.bbassessment_submission_header_timer_minutes_seconds_remaining, minutes, seconds);
                        } else {
                            title = getString(R.string.bbassessment_submission_header_timer_minutes_remaining, minutes, seconds);
                        }
                    }
                    subtitle = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_minutes, minutes, minutes);
                    if (seconds > 0) {
                        subtitleSuffix = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_seconds, seconds, seconds);
                    }
                } else {
                    if (isTimerExpiring) {
                        title = getString(R.string.bbassessment_submission_header_additional_timer_one_minute, seconds);
                    } else {
                        title = getString(R.string.bbassessment_submission_header_timer_one_minute, seconds);
                    }
                    // With 0 s left the subtitle still formats, using the quantity string for 0.
                    subtitle = resources.getQuantityString(R.plurals.bbassessment_submission_header_timer_seconds, seconds, seconds);
                }
            }
        }

        // The connector joins the two units only when a second unit exists; otherwise the subtitle
        // is the single largest unit.
        if (!TextUtils.isEmpty(subtitleSuffix)) {
            subtitle = getString(R.string.bbassessment_submission_header_timer_connector, subtitle, subtitleSuffix);
        }

        timerHeaderTitle.setText(title);
        // The title shows the compact text, while the content description reads the full subtitle
        // to screen readers, worded as additional time or as time remaining depending on
        // isTimerExpiring.
        if (isTimerExpiring) {
            timerHeaderTitle.setContentDescription(getString(R.string.bbassessment_submission_header_additional_timer, subtitle));
        } else {
            timerHeaderTitle.setContentDescription(getString(R.string.bbassessment_submission_header_timer_remaining, subtitle));
        }
    }

    @Override
    public void updateTimerHeaderState(boolean isAdditionalTime, boolean isSubmitMode, boolean isTimerExpiring, boolean isAdditionalTimeStart) {
        // Additional time uses dark grey text with the dark icon; otherwise the text is white with
        // the white icon.
        @ColorRes int titleColor = isAdditionalTime ? com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey : com.melnofen.mobile.android.bbkit.R.color.bbkit_white;
        timerHeaderTitle.setTextColor(AssessmentResUtil.getColor(titleColor));
        timerHeaderSubtitle.setTextColor(AssessmentResUtil.getColor(titleColor));

        @DrawableRes int iconRes = isAdditionalTime ? R.drawable.bbassessment_timed : R.drawable.bbassessment_timed_white;
        timerIcon.setImageResource(iconRes);

        @ColorRes int backgroundColor;
        // When additional time starts, the subtitle hides and the title changes to the
        // additional-time-used text, on purple for additional time and grey otherwise.
        if (isAdditionalTimeStart) {
            timerHeaderSubtitle.setVisibility(View.GONE);
            if (isAdditionalTime) {
                backgroundColor = com.melnofen.mobile.android.bbkit.R.color.bbkit_purple;
            } else {
                backgroundColor = com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey;
            }
            timerHeaderTitle.setText(R.string.bbassessment_submission_header_timer_additional_time_used);
        } else {
            // Example: additional time while expiring in submit mode gives a red background and a
            // visible subtitle; additional time in any other case gives purple; without additional
            // time the background is always grey.
            timerHeaderSubtitle.setVisibility(isTimerExpiring && isSubmitMode ? View.VISIBLE : View.GONE);
            if (isAdditionalTime) {
                backgroundColor = isTimerExpiring && isSubmitMode ? com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red : com.melnofen.mobile.android.bbkit.R.color.bbkit_purple;
            } else {
                backgroundColor = com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey;
            }
            // Any later updateTimerHeaderContent call replaces this title text.
            timerHeaderTitle.setText(isSubmitMode ? R.string.bbassessment_submission_header_timer_one_minute_remaining :
                    R.string.bbassessment_submission_header_timer_resting_test);
        }

        timerHeader.setBackgroundColor(AssessmentResUtil.getColor(backgroundColor));

        // The header takes clicks only when not in additional time, and onClick sends them to the
        // presenter's onTimerHeaderClicked.
        timerHeader.setClickable(!isAdditionalTime);
    }

    @Override
    public void setTimerHeaderVisibility(boolean isTimeMode) {
        timerHeader.setVisibility(isTimeMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancel(boolean needReload) {
        ((AssessmentSubmissionPresenter) mPresenter).onFinish();
        // The presenter's onFinish runs before the result is set. RESULT_OK tells the caller to
        // reload and RESULT_CANCELED tells it nothing changed.
        setResult(needReload ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        finish();
    }

    public final void handleExit() {
        // Order matters. Preview is handled first; then view mode, or no loaded submission, closes
        // without asking; an edit attempt asks for confirmation. While the presenter reports
        // submitting, nothing happens.
        if (((AssessmentSubmissionPresenter) mPresenter).isPreview()) {
            if (((AssessmentSubmissionPresenter) mPresenter).isContentSettingsUpdated()) {
                // RESULT_CODE_SETTINGS_SUBMIT is the code onActivityResult treats as updated settings; it is passed on
                // only when settings changed during preview.
                postRefreshResult(AssessmentOuterComponents.AssessmentDetail.RESULT_CODE_SETTINGS_SUBMIT);
            } else {
                cancel(false);
            }
        } else if (((AssessmentSubmissionPresenter) mPresenter).isView()
                || ((AssessmentSubmissionPresenter) mPresenter).getSubmission() == null) {
            cancel(false);
        } else if (!((AssessmentSubmissionPresenter) mPresenter).isSubmitting()) {
            // Edit mode
            if (((AssessmentSubmissionPresenter) mPresenter).isForceComplete()) {
                dialogHelper.showExitConfirmForceCompleteDialog();
            } else {
                dialogHelper.showExitConfirmDialog();
            }
        }
    }

    public void onFeedbackLinkClicked(String submissionId, String link) {
        // The file view component gets nulls for its three middle parameters and is scoped by
        // course, coursework, organization flag and submission id.
        startComponent(AssessmentOuterComponents.FileView.componentUri(courseId, courseWorkId, link, null, null, null, isOrganization, submissionId));
    }

    @Override
    public void loadResponsive(boolean isResponsive, String link) {
        // Only shows or hides the responsive container; the native layout's visibility is left to
        // onViewCreated.
        if (isResponsive) {
            responsiveLayout.setVisibility(View.VISIBLE);
            loadResponsiveUrl(link);
        } else {
            responsiveLayout.setVisibility(View.GONE);
        }
    }

    public final void loadResponsiveUrl(String link) {
        // Zero alpha keeps the page invisible while it loads behind the loading view.
        webView.setAlpha(0);

        showLoading();

        // getArguments() is dereferenced here without a check, so the fragment must have
        // arguments. is_settings_supported counts as true only for "true" in any case.
        if (Boolean.parseBoolean(getArguments().getString("is_settings_supported", Boolean.FALSE.toString())) &&
                getToolbar() != null) {
            ImageView settingsButton = getToolbar().getActionView();
            settingsButton.setVisibility(View.VISIBLE);
            settingsButton.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_settings);
            settingsButton.setOnClickListener(this);
        }

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Enable web js
        webView.getSettings().setJavaScriptEnabled(true);

        // Load from cache if available
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The shared settings are applied after the explicit ones, so whatever BbKitWebViewHelper
        // sets takes effect; the zoom calls after it then turn zoom controls off. Of the two cache
        // modes, the later LOAD_CACHE_ELSE_NETWORK applies and serves cached pages even when
        // expired.
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        // webview interface
        webView.addJavascriptInterface(new MobileApp(), "MobileApp");

        // The web view client is set before loadUrl so it sees the first page load.
        webView.setWebViewClient(new FragmentWebViewClient(1, this));
        webChromeClient = createWebChromeClient();
        webChromeClient.attachWebView(webView);
        webView.setWebChromeClient(webChromeClient);

        String baseUrl = CommonUtil.getSchoolBaseUrl();
        // Example: "ULTRA-abc" becomes "abc". replaceAll removes every occurrence, and the pattern
        // has no regex metacharacters, so it matches literally.
        if (link.contains("ULTRA-")) {
            link = link.replaceAll("ULTRA-", "");
        }

        String additionalUrlPathSegment;
        String mode = ((AssessmentSubmissionPresenter) mPresenter).getInitParameter().getMode();
        // Mode picks the URL form: edit adds OPEN_ATTEMPT, review adds REVIEW_ATTEMPT, and any
        // other mode uses MapUtil.buildUrl with no extra segment.
        if(mode.equalsIgnoreCase("edit")) {
            additionalUrlPathSegment = "OPEN_ATTEMPT";
        } else if(mode.equalsIgnoreCase("review")){
            additionalUrlPathSegment = "REVIEW_ATTEMPT";
        } else {
            additionalUrlPathSegment = null;
        }

        String fullUrl;
        if (additionalUrlPathSegment != null) {
            fullUrl = MapUtil.buildAttemptUrl(baseUrl, link, additionalUrlPathSegment);
        } else {
            fullUrl = MapUtil.buildUrl(baseUrl, link);
        }

        // Cookies for the full URL are set before loadUrl so the first request already carries
        // them.
        BbKitWebViewHelper.setCookiesForWebView(getActivity(), fullUrl);
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(fullUrl);

        // Resets the scroll position so a reused web view starts at the top.
        webView.scrollTo(0,0);
    }

    /**
     * JStoJava Interface
     */
    public class MobileApp {

        /**
         * The page calls this as window.MobileApp.sendMessageToMobile on a WebView background
         * thread, so every view change is posted through runOnUiThread. Example:
         * {"type":"ATTEMPT_RUBRIC_OPENED","status":"Success"} marks a sub page, retitles the
         * toolbar and logs telemetry.
         */
        @JavascriptInterface
        public void sendMessageToMobile(String action) {
            try {
                JSONObject jsonObject = new JSONObject(action);
                String actionType = jsonObject.getString("type");
                String result = jsonObject.getString("status");

                // Status is compared ignoring case; any other status is shown as a toast and the
                // type is ignored.
                if (result.equalsIgnoreCase("Success")) {
                    switch (actionType) {
                        case "ATTEMPT_SUBMITTED":
                            requireActivity().runOnUiThread(new FragmentRunnable2(AssessmentSubmissionFragment.this, 0));
                            break;
                        case "ATTEMPT_GOAL_ALIGNMENT_OPENED":
                            String goalStandardsTitle = getResources().getString(R.string.bbassessment_submission_goal_standards_title);
                            // The flag is written on the bridge thread before the title update is
                            // posted; onBackEvent reads it on the main thread.
                            subPageShown = true;
                            requireActivity().runOnUiThread(new SubmissionTitleUpdater(AssessmentSubmissionFragment.this, goalStandardsTitle));
                            logAttemptEvent(AssessmentSubmissionFragment.this, actionType);
                            break;
                        case "ATTEMPT_RUBRIC_OPENED":
                            String rubricDetailsTitle = getResources().getString(R.string.bbassessment_submission_rubric_details_title);
                            subPageShown = true;
                            requireActivity().runOnUiThread(new SubmissionTitleUpdater(AssessmentSubmissionFragment.this, rubricDetailsTitle));
                            logAttemptEvent(AssessmentSubmissionFragment.this, actionType);
                            break;
                        case "ATTEMPT_FEEDBACK_OPENED":
                            String editFeedbackTitle = getResources().getString(R.string.bbassessment_submission_feedback_title);
                            subPageShown = true;
                            requireActivity().runOnUiThread(new SubmissionTitleUpdater(AssessmentSubmissionFragment.this, editFeedbackTitle));
                            logAttemptEvent(AssessmentSubmissionFragment.this, actionType);
                            break;
                        case "ATTEMPT_SAVE_AND_CLOSED":
                            requireActivity().runOnUiThread(new FragmentRunnable2(AssessmentSubmissionFragment.this, 3));
                            break;
                        case "ATTEMPT_OPENED":
                        case "ASSESSMENT_PREVIEW_OPENED":
                        case "ATTEMPT_REVIEW_OPENED":
                            requireActivity().runOnUiThread(new FragmentRunnable2(AssessmentSubmissionFragment.this, 2));
                            break;
                        case "ATTEMPT_GOAL_ALIGNMENT_CLOSED":
                        case "ATTEMPT_RUBRIC_CLOSED":
                        case "ATTEMPT_FEEDBACK_CLOSED":
                            // Closing events act only on tablets; on phones they do nothing here,
                            // and they never clear subPageShown.
                            if (DeviceUtil.isTablet(requireContext())) {
                                requireActivity().runOnUiThread(new SubPageClosedRunnable(AssessmentSubmissionFragment.this));
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "ERROR:- " + e, Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {
                Logr.error("AssessmentSubmissionFragment", "Exception caught", throwable);
            }
        }
    }

    /**
     * Logs telemetry with the bridge action type as Type and Success as Result, under the same
     * screen name that showSubmittingView uses.
     */
    public static void logAttemptEvent(AssessmentSubmissionFragment fragment, String actionType) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Type", actionType);
        parameters.put("Result", "Success");
        TelemetryLogUtil.logHasMapTelemetry(fragment.getActivity(), "submission_detail", parameters);
    }

    @Override
    public void onClick(View v) {
        // Save and submit stop when isAttachmentMissing removes an entry, so the user sees the
        // refreshed list before trying again.
        if (v.getId() == R.id.list_footer_bt_save || v.getId() == R.id.list_footer_bt_submit) {
            if (isAttachmentMissing()) {
                return;
            }
        }

        if (v.getId() == R.id.list_footer_bt_save) {
            ((AssessmentSubmissionPresenter) mPresenter).doUpload(false, false);
        } else if (v.getId() == R.id.list_footer_bt_submit) {
            Submission submission = getUserSubmission();
            dialogHelper.showSubmitConfirmDialog(submission);
        } else if (v.getId() == R.id.timer_header_container) {
            ((AssessmentSubmissionPresenter) mPresenter).onTimerHeaderClicked();
        } else if (v == getToolbar().getActionView()) {
            // Reached only when no button id matched and the clicked view is the toolbar's action
            // view, which refreshSubmission and loadResponsiveUrl make visible.
            startContentSettingsComponent();
        }
    }

    @Override
    public boolean isAttachmentMissing() {
        // Only file items with an empty file URL are checked. When
        // BbKitFilePickerUtil.isFileExists returns true for one, that item is removed, the
        // submission is redrawn and true is returned so save or submit stops; an empty list
        // returns false.
        Submission submission = getUserSubmission();
        List<AdditionalContent.AdditionalItem> additionalItems = AssessmentUtil.getAdditionalItems(submission);
        boolean needRefresh = false;

        if (!CollectionUtil.isEmpty(additionalItems)) {
            for (AdditionalContent.AdditionalItem item : additionalItems) {
                if (item instanceof AdditionalContent.FileAdditionalItem) {
                    Attachment attachment = ((AdditionalContent.FileAdditionalItem) item).getAttachment();
                    boolean isMissing;
                    if (TextUtils.isEmpty(attachment.getFileUrl())) {
                        isMissing = BbKitFilePickerUtil.isFileExists(this, attachment.getLocalPath(), attachment.getTitle()) ;
                        if (isMissing) {
                            needRefresh = true;
                            // Breaking right after remove ends the for-each loop before its
                            // iterator advances again, which avoids
                            // ConcurrentModificationException; as a result, at most one item is
                            // removed per call.
                            additionalItems.remove(item);
                            break;
                        }
                    }
                }
            }

            if (needRefresh) {
                refreshSubmission(submission);
                return true;
            }
        }

        return false;
    }

    public void startContentSettingsComponent() {
        try {
            HashMap<String, String> args = new HashMap<>();
            args.put("course_id", courseId);
            args.put("coursework_id", courseWorkId);
            // The organization flag travels as the string "true" or "false", like the other
            // component arguments.
            args.put("is_organization", String.valueOf(isOrganization));
            // The result arrives in onActivityResult under request code REQUEST_CODE_CONTENT_SETTINGS. Errors while
            // building or starting the component are only logged.
            startComponentForResult(ComponentUriUtil.buildComponentUri("coursecontentsettings", args), AssessmentOuterComponents.AssessmentDetail.REQUEST_CODE_CONTENT_SETTINGS);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    /**
     * Unlike cancel, this sets the code directly on the activity with no Intent, after the
     * presenter's onFinish, and then closes it.
     */
    public void postRefreshResult(int resultCode) {
        ((AssessmentSubmissionPresenter) mPresenter).onFinish();
        getActivity().setResult(resultCode);
        getActivity().finish();
    }

    public void openAttachment(Attachment attachment) {
        // Same test as isAttachmentMissing, but the item is matched by object identity with the
        // tapped attachment. If a match is found, it is removed and the list refreshed instead of
        // opening; if none is found, the file view still opens.
        if (TextUtils.isEmpty(attachment.getFileUrl())
                && BbKitFilePickerUtil.isFileExists(this, attachment.getLocalPath(), attachment.getTitle())) {
            Submission submission = getUserSubmission();
            List<AdditionalContent.AdditionalItem> additionalItems = AssessmentUtil.getAdditionalItems(submission);
            if (!CollectionUtil.isEmpty(additionalItems)) {
                boolean needRefresh = false;
                for (AdditionalContent.AdditionalItem item : additionalItems) {
                    if (item instanceof AdditionalContent.FileAdditionalItem) {
                        Attachment att = ((AdditionalContent.FileAdditionalItem) item).getAttachment();
                        if (att == attachment) {
                            needRefresh = true;
                            additionalItems.remove(item);
                            break;
                        }
                    }
                }

                if (needRefresh) {
                    refreshSubmission(submission);
                    return;
                }
            }
        }

        startComponent(AssessmentAttachmentUtil.getFileViewComponent(attachment,
                ((AssessmentSubmissionPresenter) getPresenter()).getInitParameter()));
    }

    /**
     * Every item is cast to FileAdditionalItem, so the list must hold only file items or a
     * ClassCastException is thrown. Each entry carries the course and submission ids and the
     * document content type, and currentIndex picks the file shown first.
     */
    public void openAnnotatedAttachment(List<AdditionalContent.AdditionalItem> items, int currentIndex) {
        ArrayList<FileViewUtil.FilePara> files = new ArrayList<>();
        for (AdditionalContent.AdditionalItem item : items) {
            Attachment attachment = ((AdditionalContent.FileAdditionalItem) item).getAttachment();
            files.add(new FileViewUtil.FilePara(courseId,
                    initParameter.getSubmissionId(),
                    attachment.getId(),
                    attachment.getCrocdocUrl(),
                    attachment.getTitle(),
                    attachment.getDocumentType(),
                    ContentType.DOCUMENT.getValue(),
                    isOrganization)
            );
        }

        startComponent(AssessmentOuterComponents.MultiAttachmentFileViewer.componentUri(files, currentIndex));
    }

    public void openCriteria(String criteriaUrl) {
        startComponent(AssessmentUtil.getGradeCriteriaComponent(criteriaUrl));
    }

    public void launchFilePicker(Intent intent) {
        // The picked file comes back through filePickerLauncher, registered in onCreate, which
        // passes it to the adapter with REQUEST_CODE_SELECT_FILE.
        filePickerLauncher.launch(intent);
    }

    public BbKitWebChromeClientImpl createWebChromeClient() {
        // loadResponsiveUrl takes its chrome client from here and attaches the web view to it
        // before installing it.
        return new BbKitWebChromeClientImpl();
    }

    public class BbKitWebChromeClientImpl extends BbKitWebChromeClient {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Media permission requests from the page go to the fragment's checkPermission with
            // the requested resource strings; this override does not itself call grant or deny on
            // the request.
            checkPermission(request.getResources());
        }

        @Override
        public boolean onShowFileChooser(
                WebView webViewCurrent, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A new helper replaces the previous one on each request. Its filePathCallback is the
            // one that the fileChooserLauncher result answers, and the returned value tells
            // WebView whether the app will answer the callback.
            fileChooserUtil = new WebViewFileChooserUtil();
            return fileChooserUtil.onShowFileChooser(fileChooserLauncher, requireContext(), filePathCallback,
                    fileChooserParams);
        }
    }

    public boolean checkExternalStoragePermission() {
        // Checks the viewer's PERMISSION_LAUNCH permission set through the base class's
        // checkPermission.
        return super.checkPermission(AssessmentSubmissionViewer.PERMISSION_LAUNCH);
    }
}
