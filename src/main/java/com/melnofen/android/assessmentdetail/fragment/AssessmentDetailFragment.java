/*
 * Drives the assessment detail screen through the presenter from AssessmentDetailPresenter.
 * onCreate turns the string arguments into an AssessmentInitParameter and hands it to the
 * presenter, so it must run before onViewCreated, which reads that parameter. onViewCreated binds
 * the views and calls fetchData. The presenter then calls back the viewer methods here
 * (description, sections, grade, attachments, bottom button) to fill the screen. A start goes from
 * onClick, through checkAccessCode and the presenter's password check when a code is needed, then
 * startAssessmentResponsive and startByTag, to startAssessmentWithUrl, and comes back through
 * onComponentResult. The bottom button's tag string is the state that links these steps:
 * showBottomButton sets it and startByTag reads it.
 */
package com.melnofen.android.assessmentdetail.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.assessmentdetail.AssessmentDetailDataProvider;
import com.melnofen.android.assessmentdetail.AssessmentOuterComponents.AssessmentSubmission;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;
import com.melnofen.android.assessmentdetail.activity.LearnedOutcomeActivity;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptStatus;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailGsonBuilderHelper;
import com.melnofen.android.assessmentdetail.helper.AssessmentDetailSectionHelper;
import com.melnofen.android.assessmentdetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentWebViewUtil;
import com.melnofen.android.assessmentdetail.view.AssessmentExtraIvListItemView;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.AssessmentTextWatcher;
import unnamed.EditorActionListener;
import unnamed.NoOpBottomSheetCallback;
import unnamed.AssessmentDetailNavigationListener;
import unnamed.AlreadyStartAttemptListener;
import unnamed.FragmentCancelListener;
import unnamed.ContentTypeHelper;
import unnamed.MapUtil;
import unnamed.SwitchingClickListener;
import unnamed.AssessmentDetailDialogListener;
import unnamed.DismissOnPrimaryListener4;
import unnamed.FinishingErrorCallback;
import unnamed.RetryFragmentAction;
import unnamed.AttachmentClickListener;
import unnamed.UploadErrorRunnable;
import unnamed.AssessmentDetailDialogListener2;
import unnamed.FragmentWebViewClient;
import unnamed.TouchDispatchListener;

/**
 * The presenter drives this fragment through the viewer interface. The fragment registers itself
 * as click listener on the bottom button, the bottom sheet and the toolbar action view, and
 * onClick tells these apart by object identity.
 */
public class AssessmentDetailFragment extends ComponentFragment<AssessmentDetailPresenter> implements AssessmentDetailViewer , View.OnClickListener {

    public WebView descriptionWebView;
    public View descriptionContainer;
    public View timeLimitBanner;
    public View detailsView;
    public View rootView;

    public LinearLayout sectionsContainer;

    public View attachmentsContainer;
    /**
     * Holds the list from the last showAttachmentViews call, so that onAttachmentClick can look up
     * a file id from a clicked URL.
     */
    public List<Attachment> attachments;
    public LinearLayout attachmentSections;

    public BbKitButton bottomButton;

    public LinearLayout gradeContainer;
    public AssessmentExtraIvListItemView gradeListItemView;

    public View bottomButtonContainer;
    public View scrollView;

    /**
     * Created in onViewCreated, so it is null before that. It renders the detail sections and
     * restores its own state from a saved bundle.
     */
    public AssessmentDetailSectionHelper sectionHelper;

    /**
     * Captured in onCreateView and used later to inflate grade and attachment rows; it is null
     * until the view has been created.
     */
    public LayoutInflater layoutInflater;
    public LinearLayout accessCodeLayout;
    public BbKitEditText accessCodeEditText;
    public BbKitTextView accessCodeSubtext;
    public ImageView errorIcon;

    /**
     * Set in onCreate from the current user's role, and copied into the init parameter only when
     * arguments are present.
     */
    public RoleMembershipType roleType;

    public LinearLayout bottomSheetLayout;
    public CoordinatorLayout parentContainer;
    /**
     * Built in onViewCreated from the bottom sheet layout; onClick expands it when the sheet is
     * tapped.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * The framework recreates fragments through a no-argument constructor, so all inputs arrive
     * through the arguments bundle read in onCreate.
     */
    public AssessmentDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public AssessmentDetailPresenter createPresenter() {
        // The cast throws ClassCastException if the component's data provider is not an
        // AssessmentDetailDataProvider.
        return new AssessmentDetailPresenter(this, (AssessmentDetailDataProvider) getDataProvider());
    }

    @Override
    public String getScreenTag() {
        // Also passed as the screen tag when the unsupported-content dialog is shown.
        return "assessment_detail";
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The detail is saved only after it has loaded. It is stored as a JSON string under
        // "SAVE_INSTANCE_DETAIL", the same key onViewCreated reads back and passes to fetchData.
        if (mPresenter.getAssessmentDetail() != null) {
            BundleUtil.saveIntoBundle(outState, "SAVE_INSTANCE_DETAIL", AssessmentDetailGsonBuilderHelper.getAssessmentDetailString(mPresenter.getAssessmentDetail()));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so the error bars shown from the bottom can attach to the whole screen.
        rootView = view;

        scrollView = view.findViewById(R.id.detail_scrollview);

        gradeContainer = view.findViewById(R.id.grade_container);

        detailsView = view.findViewById(R.id.detail_details);
        sectionsContainer = view.findViewById(R.id.detail_sections);

        descriptionContainer = view.findViewById(R.id.detail_description);
        // The WebView is looked up inside the description container, so the container must contain
        // it in the layout.
        descriptionWebView = (WebView) descriptionContainer.findViewById(R.id.description_content);

        accessCodeLayout = view.findViewById(R.id.access_code_layout);
        accessCodeEditText = view.findViewById(R.id.access_code_edit_text);
        accessCodeSubtext = view.findViewById(R.id.access_code_subtext);
        errorIcon = view.findViewById(R.id.textinput_error_icon);

        attachmentsContainer = view.findViewById(R.id.detail_attachments);
        attachmentSections = (LinearLayout) attachmentsContainer.findViewById(R.id.attachments_sections);

        bottomSheetLayout = view.findViewById(R.id.bottomSheet);
        parentContainer = view.findViewById(R.id.parentContainer);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet is a direct
        // child of a CoordinatorLayout with a BottomSheetBehavior set on it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        timeLimitBanner = view.findViewById(R.id.time_limit_banner_container);

        // The flag is reset on every view creation. startAssessmentWithUrl treats a true value as
        // enough on its own to allow launching.
        mPresenter.mAllowSubmission = true;

        ImageView closeDown = view.findViewById(R.id.close_down);
        // Closing the bottom sheet is delegated to a listener built with this fragment.
        closeDown.setOnClickListener(new SwitchingClickListener(3, this));

        // With splitting off, one touch sequence cannot reach two section or attachment rows at
        // once. Splitting stays on when an accessibility service is enabled.
        if (!AccessibilityUtil.isAccessibilityEnabled(view.getContext())) {
            sectionsContainer.setMotionEventSplittingEnabled(false);
            attachmentSections.setMotionEventSplittingEnabled(false);
        }

        // The access code field gets touch, text-change and editor-action listeners that are all
        // built around this fragment, so they can reach checkAccessCode and the error views.
        accessCodeEditText.setOnTouchListener(new TouchDispatchListener(0, this));
        accessCodeEditText.addTextChangedListener(new AssessmentTextWatcher(this));
        accessCodeEditText.setOnEditorActionListener(new EditorActionListener(0, this));
        
        // The sheet starts collapsed and cannot be swiped away; a tap on it expands it in onClick.
        bottomSheetBehavior.addBottomSheetCallback(new NoOpBottomSheetCallback());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setHideable(false);
        bottomSheetLayout.setOnClickListener(this);

        bottomButtonContainer = view.findViewById(R.id.bottom_button_container);
        bottomButton = (BbKitButton) view.findViewById(R.id.bottom_button);
        // When there is no coursework id but there is a column id, the button is hidden and gets
        // no listener, so the bottom-button branch of onClick is never reached.
        if (mPresenter.getAssessmentInitParameter().getCourseworkId() == null &&
                !StringUtil.isEmpty(mPresenter.getAssessmentInitParameter().getColumnId())) {
            bottomButton.setVisibility(View.GONE);
        } else {
            bottomButton.setOnClickListener(this);
        }

        // The helper is told whether this is an organization rather than a course, and it renders
        // the sections into sectionsContainer.
        sectionHelper = new AssessmentDetailSectionHelper(this, sectionsContainer, mPresenter.getAssessmentInitParameter().isOrganization());

        // On re-creation, the section state is restored first. The listener for a restored
        // unsupported dialog is reattached, and the saved detail JSON is passed to fetchData. A
        // fresh start passes null.
        if (savedInstanceState != null) {
            sectionHelper.onRestoreFromSaveInstanceState(savedInstanceState);
            AssessmentUnsupportedDialogHelper.restoreDialogListener(requireFragmentManager());
            mPresenter.fetchData(BundleUtil.getFromBundle(savedInstanceState, "SAVE_INSTANCE_DETAIL", String.class));
        } else {
            mPresenter.fetchData(null);
        }

        getResources().getConfiguration();
        // Limit the content width to the shorter side of the screen
        int screenWidth = DeviceUtil.getScreenWidth(requireActivity());
        int screenHeight = DeviceUtil.getScreenHeight(requireActivity());
        int lesser = screenWidth;
        if (screenHeight <= screenWidth) {
            lesser = screenHeight;
        }
        AssessmentUiUtil.setWidth(scrollView, lesser);

        // Toolbar interactions go to a navigation listener built with this fragment. The bottom
        // bar menu is hidden on this screen.
        getToolbar().addToolbarInteractionListener(new AssessmentDetailNavigationListener(this));
        showBottomBarMenu(false);
    }

    @Override
    public void hideLoadingView(boolean isSuccessful, CommonException ex) {
        if (isSuccessful) {
            loadingFinished();
        } else {
            boolean showErrorView = false;
            if (!requireActivity().isFinishing()) {
                showErrorView = SpecialErrorHandler.handleSpecialError(getFragmentManager(), ex, new FinishingErrorCallback(this));
                if (showErrorView) {
                    loadingFinished();
                }
            }
            if (!showErrorView) {
                String errorMsg = ex != null ? ex.getMessage() : AssessmentResUtil.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                showError(errorMsg);
            }
        }
        AssessmentUtil.performanceLog("assessment_detail", "loading_end");
    }

    @Override
    public void updateHeaderTitle(CharSequence newTitle) {
        // The title is set directly on the screen from the CharSequence; the String copy plays no
        // part in what is shown.
        setTitle(newTitle);
        String newTitleString = String.valueOf(newTitle);
    }

    @Override
    public void showCourseCompleteMessage() {
        BbKitErrorBar.showCourseCompleteMessageFromBottom(getString(R.string.bbassessment_detail_course_complete_message),rootView);
    }

    @Override
    public void showProhibitAssessment(){
        // When the due date is enforced, the extra sentence is put in front of the base message.
        // Otherwise only the base sentence about new attempts is shown.
        String prohibitString = "You can't make a new submission attempt after due date.";
        if (mPresenter.mAssessmentDetail.IsDueDateEnforced()) {
            prohibitString = "You can't submit work after the due date. " + prohibitString;
        }
        BbKitErrorBar.showTimeFromBottom(prohibitString, rootView);
    }

    @Override
    public void showProctoringAssessment() {
        // The bottom sheet replaces the bottom button container only for a student, with
        // proctoring enabled, on an assessment that is not closed. Every other case shows the
        // button container and hides the sheet. showBottomButton can make the container visible
        // again for instructors.
        AssessmentDetail assessmentDetail = mPresenter.getAssessmentDetail();
        if (CommonUtil.isStudent() && assessmentDetail.isProctoringServiceEnabled() && !assessmentDetail.isClosed()) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            parentContainer.setVisibility(View.VISIBLE);
            bottomButtonContainer.setVisibility(View.GONE);
        } else {
            bottomSheetLayout.setVisibility(View.GONE);
            parentContainer.setVisibility(View.GONE);
            bottomButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDescription(String description,boolean shouldEnableWebViewClickHandler) {

        // An empty description only hides the container; the WebView below is still configured and
        // loaded.
        descriptionContainer.setVisibility(StringUtil.isEmpty(description) ? View.GONE : View.VISIBLE);

        // Hidden tags are removed from the HTML before loading. The stored school domain becomes
        // the base URL, so relative links and resources in the description resolve against it.
        String htmlData = JsoupUtil.removeHiddenTags(description);
        String domainName = BbBaseApplication.getInstance().getAndroidPrefs().getString("school_domain_name");

        BbKitWebViewHelper.applyCommonWebSettings(descriptionWebView);

        // Wide viewport and overview mode are turned off so the page lays out at the WebView's own
        // width instead of being zoomed out, and the built-in zoom controls are hidden.
        descriptionWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        descriptionWebView.getSettings().setBuiltInZoomControls(false);
        descriptionWebView.getSettings().setLoadWithOverviewMode(false);
        descriptionWebView.getSettings().setUseWideViewPort(false);

        descriptionWebView.setWebChromeClient(new WebChromeClient());
            

        // Page navigation inside the description goes to a WebViewClient built with this fragment.
        descriptionWebView.setWebViewClient(new FragmentWebViewClient(0, this));

        String preferString = BbKitFontUtil.updateFontFileCssLink(htmlData);
        if (StringUtil.safeSubstring(domainName, 0, 5).equalsIgnoreCase("http:") ||
            StringUtil.safeSubstring(domainName, 0, 5).equalsIgnoreCase("https")) {
            descriptionWebView.loadDataWithBaseURL(domainName, preferString, "text/html", "UTF-8", "");
        } else {
            descriptionWebView.loadDataWithBaseURL(ContentTypeHelper.concat("https://", domainName), preferString, "text/html", "UTF-8", "");
        }

        // The tap handler opens content settings and is attached only when the presenter asks for
        // it.
        if (shouldEnableWebViewClickHandler){
            AssessmentWebViewUtil.setWebViewOnClickListener(descriptionWebView, new ContentSettingsClickListener(this));
        }

    }

    /**
     * The bottom-button checks run in a fixed order. A visible access code field wins, unless the
     * assessment is assigned to a group. For a timed assessment the code check passes
     * allowStartingTimer=false, so the timer confirmation can still appear. SCORM content comes
     * next, then a responsive URL, then any item with questions, any instructor, or any type other
     * than TEST. Only a student opening a TEST with no questions reaches the no-questions dialog.
     */
    public void onClick(View v) {
        AssessmentDetail detail = mPresenter.getAssessmentDetail();
        AssessmentInitParameter assessmentInitParameter = mPresenter.getAssessmentInitParameter();
        if (v == bottomButton) {
            AssessmentDetail.UnSupportReason reason = detail.getUnSupportReason();
            // The group-assignment exclusion makes a visible code field fall through to the later
            // branches instead of checking the code.
            if (accessCodeLayout.getVisibility() == View.VISIBLE && reason != AssessmentDetail.UnSupportReason.ASSIGNED_TO_GROUP){
                checkAccessCode(!detail.isTimed());
            } else if (AssessmentUtil.isScorm(detail)) {
                if (AssessmentUtil.isUnsupportedSco(detail)) {
                    showUnsupportedDialog(assessmentInitParameter.getCourseId(),
                            assessmentInitParameter.getCourseworkId());
                } else {
                    startScorm();
                }
            }else if (CommonUtil.isRwd(assessmentInitParameter.getCourseId(), detail.getPreviewRwdUrl())){
                startByTag(v, null, false);
            }
            else if (detail.hasQuestions() || CommonUtil.isInstructorRole(mPresenter.getRoleMembershipType()) || detail.getOutlineTypeId() != ContentType.TEST.getValue()) {
                if (v == bottomButton) {
                    // The button is disabled before building the URL. An empty URL re-enables it
                    // inside startAssessmentWithUrl.
                    setBottomButtonEnabled(false);
                    String startUrl = mPresenter.getSubmissionUrl(null);
                    startAssessmentWithUrl(startUrl, false);
                }
            } else {
                BbKitAlertDialog noQustionsDialog = new BbKitAlertDialog.Builder(getActivity())
                        .title(R.string.bbassessment_detail_no_questions_alert_title)
                        .message(R.string.bbassessment_detail_no_questions_alert_message)
                        .primary(R.string.bbassessment_detail_no_questions_button_ok)
                        .canceledOnTouchOutside(true)
                        .build();
                // The dialog's listener is given the dialog itself, so the dialog can be dismissed
                // when its primary button is pressed.
                noQustionsDialog.setAlertDialogListener(new DismissOnPrimaryListener4(noQustionsDialog));
                noQustionsDialog.show(requireActivity().getSupportFragmentManager(), "no_questions_dialog_tag");
            }
        } else if (getToolbar() != null && v == getToolbar().getActionView()) {
            startContentSettingsComponent();
        } else if (v == bottomSheetLayout) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    public void startContentSettingsComponent() {
        // Request code REQUEST_CODE_CONTENT_SETTINGS is matched in onComponentResult to reload or
        // finish. If the URI cannot be built, the error is only logged and no navigation happens.
        try {
            Map<String, String> paramsMap = new HashMap<>(4);
            paramsMap.put("course_id", mPresenter.getAssessmentInitParameter().getCourseId());
            paramsMap.put("column_id", mPresenter.getAssessmentInitParameter().getColumnId());
            paramsMap.put("coursework_id", mPresenter.getAssessmentInitParameter().getCourseworkId());

            // Parameters travel as strings, so the flag is written as "true" or "false". On the
            // receiving side this matches the Boolean.parseBoolean reads in onCreate.
            paramsMap.put("is_organization", String.valueOf(mPresenter.getAssessmentInitParameter().isOrganization()));
            String optionComponentString = ComponentUriUtil.buildComponentUri("coursecontentsettings", paramsMap);
            startComponentForResult(optionComponentString, AssessmentSubmission.REQUEST_CODE_CONTENT_SETTINGS);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    /**
     * Builds a component URI from the id and string parameters, then starts the component without
     * waiting for a result.
     */
    public void doStartComponent(String componentId, Map<String, String> paramsMap) {
        String url = ComponentUriUtil.buildComponentUri(componentId, paramsMap);
        startComponent(url);
    }

    @Override
    public void showUnsupportedDialog(@NotNull String courseId, @NotNull String courseworkId) {
        // Uses this screen's tag, so the dialog helper can tell which screen showed the dialog.
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(requireActivity(),
                requireActivity().getSupportFragmentManager(), courseId, courseworkId, getScreenTag());
    }

    /**
     * The button's tag must already have been set by showBottomButton; a null tag makes toString
     * throw. START uses the responsive URL passed in, which is null from onClick. PREVIEW uses the
     * detail's preview URL. Every other tag resumes an attempt. With one attempt that attempt is
     * used. With more, the one from MapUtil.getFromEnd(1, attempts) is used. With none, startUrl
     * stays empty and startAssessmentWithUrl only re-enables the button.
     */
    public final void startByTag(View v, String mRwdUrl, boolean allowStartingTimer) {
        // Disabling first stops a second tap from starting twice while the URL is built.
        setBottomButtonEnabled(false);
        List<Attempt> attempts = mPresenter.getAssessmentDetail().getAttempts();
        String startUrl = "";

        switch (v.getTag().toString()) {
            case "START":
                startUrl = mPresenter.getSubmissionUrlResponsive(null, false, mRwdUrl);
                startAssessmentWithUrl(startUrl, allowStartingTimer);
                break;
            case "PREVIEW":
                startUrl = mPresenter.getSubmissionUrlResponsive(null, true, mPresenter.getAssessmentDetail().getPreviewRwdUrl());
                startAssessmentWithUrl(startUrl, allowStartingTimer);
                break;
            case "RETRY_SAVE":
            case "RETRY_SUBMIT":
            case "CONTINUE":
            default:
                if (attempts.size() == 1) {
                    startUrl = mPresenter.getSubmissionUrlResponsive(attempts.get(0), true);
                } else if (attempts.size() > 1) {
                    startUrl = mPresenter.getSubmissionUrlResponsive(MapUtil.getFromEnd(1, attempts), true);
                }

                startAssessmentWithUrl(startUrl, allowStartingTimer);
        }
    }

    @Override
    public void setBottomButtonEnabled(boolean isEnabled) {
        // A SCORM item without a view URL always stays disabled, whatever the caller asks. For
        // example, setBottomButtonEnabled(true) on SCORM with an empty view URL still disables the
        // button and the grade row. The grade row follows the button only once showDetailGrade has
        // inflated it.
        AssessmentDetail assessmentDetail = getPresenter().getAssessmentDetail();
        if (assessmentDetail != null && assessmentDetail.getContentType() == ContentType.SCORM) {
            if (StringUtil.isEmpty(assessmentDetail.getViewUrl())) {
                isEnabled = false;
            }
        }
        AssessmentUiUtil.setButtonEnabled(bottomButton, isEnabled);

        if (gradeListItemView != null) {
            gradeListItemView.setEnabled(isEnabled);
        }
    }

    @Override
    public void showUploadError(@NonNull CharSequence errorMessage) {
        // The message is posted to the view's queue, so it runs on the UI thread after the current
        // work. Nothing is shown once the fragment has no view.
        if (getView() != null) {
            getView().post(new UploadErrorRunnable(this, errorMessage));
        }
    }

    @Override
    public void showItemNotAvailableDialog() {
        // Loading is ended as a success first, so the dialog appears over a finished screen and
        // not over the spinner. The dialog cannot be cancelled, so the user must use its button,
        // handled by a listener built with this fragment and the dialog.
        hideLoadingView(true, null);

        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, null, 
                getString(R.string.bbassessment_detail_item_not_available), null);
        dialog.setAlertDialogListener(new AssessmentDetailDialogListener2(this, dialog));
        dialog.setCancelable(false);
        dialog.show(requireFragmentManager(), "ItemNotAvailableDialog");
    }

    @Override
    public void showDetailSections(List<DetailItem> sectionItems, List<ConfigureContentSettings> configureContentSettingsList) {
        // An empty or null section list hides the whole details block; otherwise the helper
        // renders the items with the content settings list.
        if (CollectionUtil.isNotEmpty(sectionItems)) {
            detailsView.setVisibility(View.VISIBLE);
            sectionHelper.setSectionView(sectionItems, configureContentSettingsList);
        } else {
            detailsView.setVisibility(View.GONE);
        }
    }

    public void startLearnedOutcomeComponent(List<LearnedOutcome> outcomeList) {
        LearnedOutcomeActivity.startLearnedOutcomeActivity(getActivity(), outcomeList);
    }

    public void startCriteriaComponent(String uri) {
        // The grade criteria component URI is derived from the given URI before navigation.
        String criteriaUrl = AssessmentUtil.getGradeCriteriaComponent(uri);
        startComponent(criteriaUrl);
    }

    @Override
    public void openAttemptsPage() {
        // The full detail and init parameter are passed so the grades screen can show every
        // attempt.
        AssessmentGradesActivity.startAssessmentGradesActivity(getActivity(),
                mPresenter.getAssessmentDetail(), mPresenter.getAssessmentInitParameter());
    }

    @Override
    public void startAssessmentResponsive(CheckPasswordData checkPasswordData,boolean allowStartingTimer) {
        accessCodeEditText.setEnabled(true);
        if (bottomButton.getTag().toString().equals("START") && checkPasswordData.isContinueAttempt()) {
            String mRwdUrl = checkPasswordData.getRwdUrl();
            BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0, null,
                    getString(R.string.bbassessment_detail_error_dialog_draft_found_new_attempt), null);
            dialog.setAlertDialogListener(new AlreadyStartAttemptListener(this, mRwdUrl, allowStartingTimer, dialog));
            dialog.show(requireFragmentManager(), "already_start_attempt_dialog_tag");
        } else {
            startByTag(bottomButton, checkPasswordData.getRwdUrl(), allowStartingTimer);
        }
    }

    @Override
    public void showLoadingView() {
        // Writes the "loading_start" log that pairs with "loading_end" in hideLoadingView.
        showLoading();
        AssessmentUtil.performanceLog("assessment_detail", "loading_start");
    }

    @Override
    public void showBottomButton(AssessmentOperationMode buttonType, int attemptUsed, boolean showAccessCode) {
        AssessmentDetail assessmentDetail = mPresenter.getAssessmentDetail();
        if (buttonType != null) {
            // Instructors of a proctored assessment get the button container back, even though
            // showProctoringAssessment hid it.
            if (CommonUtil.isInstructor() && assessmentDetail.isProctoringServiceEnabled()) {
                bottomButtonContainer.setVisibility(View.VISIBLE);
            }
            setBottomButtonEnabled(true);
            switch (buttonType) {
                case PREVIEW:
                    bottomButton.setTitleForState(R.string.bbassessment_detail_btn_preview, null);
                    bottomButton.setTag("PREVIEW");
                    break;
                case START:
                    bottomButton.setTitleForState(getString(R.string.bbassessment_detail_btn_start, attemptUsed), null);
                    bottomButton.setTag("START");
                    break;
                case CONTINUE:
                    bottomButton.setTitleForState(getString(R.string.bbassessment_detail_btn_continue, attemptUsed), null);
                    bottomButton.setTag("CONTINUE");
                    break;
                case SAVING:
                    setBottomButtonEnabled(false);
                    bottomButton.setTitleForState(R.string.bbassessment_detail_btn_saving, null);
                    bottomButton.setTag("SAVING");
                    break;
                case SUBMITTING:
                    setBottomButtonEnabled(false);
                    bottomButton.setTitleForState(R.string.bbassessment_detail_btn_submitting, null);
                    bottomButton.setTag("SUBMITTING");
                    break;
                case RETRY_SUBMIT:
                    bottomButton.setTitleForState(R.string.bbassessment_detail_btn_submit_failed, null);
                    bottomButton.setTag("RETRY_SUBMIT");
                    break;
                case RETRY_SAVE:
                    bottomButton.setTitleForState(R.string.bbassessment_detail_btn_save_failed, null);
                    bottomButton.setTag("RETRY_SAVE");
                    break;
                default:
                    bottomButtonContainer.setVisibility(View.GONE);
                    bottomButton.setTag("NO_ATTEMPT_LEFT");
                    break;

            }
            // This check runs after the switch, so a mode that hid the container also hides the
            // access code field. The field needs all four conditions: the caller asked for it, the
            // user is a student, the container is visible, and the course is a responsive student
            // course.
            if (showAccessCode && CommonUtil.isStudent() && bottomButtonContainer.getVisibility() == View.VISIBLE &&
                    CommonUtil.isStudentRwd(mPresenter.getAssessmentInitParameter().getCourseId())) {
                accessCodeLayout.setVisibility(View.VISIBLE);
            } else {
                accessCodeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideBottomButton() {
        bottomButtonContainer.setVisibility(View.GONE);
    }

    @Override
    public void showDetailGrade(AssessmentDetail detail) {

        // Clearing first stops repeated calls from stacking a second header and row.
        gradeContainer.removeAllViews();
        List<Attempt> attemptList = new ArrayList<>();
        List<Attempt> rawAttemptList = detail.getAttempts();
        // Only real Attempt objects are kept. Null entries are dropped without a log, and any
        // other type is logged and skipped.
        if (rawAttemptList != null) {
            for (int i = 0; i < rawAttemptList.size(); i++) {
                Object attemptInfo = rawAttemptList.get(i);
                if (attemptInfo instanceof Attempt) {
                    attemptList.add((Attempt) attemptInfo);
                } else if (attemptInfo != null) {
                    Logr.warn("Navigation", "Skipping invalid attempt payload type: " + attemptInfo.getClass().getName());
                }
            }
        }
        Grade grade = detail.getGrade();
        int attemptCount = attemptList.size();
        // The attempt row appears when there is at least one attempt, except when the only one is
        // a draft. One draft gives false, one submitted attempt gives true, and two drafts give
        // true.
        boolean showAssessmentView = attemptCount > 0 && (attemptCount != 1 || attemptList.get(0).getAttemptStatus() != AttemptStatus.DRAFT);
        // The && part binds first. So the header appears for the attempt row, or for a grade whose
        // score is set and is not Double.MAX_VALUE.
        if (showAssessmentView || grade != null && grade.getScore() != null && grade.getScore() != Double.MAX_VALUE) {
            layoutInflater.inflate(R.layout.bbassessment_inc_grade_title, gradeContainer, true);
            BbKitGradeHeader gradeHeader = gradeContainer.findViewById(R.id.grade_pill_header);
            // A score equal to Double.MAX_VALUE is set to null on the detail's own Grade object
            // before it reaches the header, so that value is shown as having no score.
            if (grade != null && grade.getScore() != null && grade.getScore() == Double.MAX_VALUE) {
                grade.setScore(null);
            }
            gradeHeader.setGrade(grade, 1);
            // A missed item gets fixed missed texts. Otherwise the subtitle describes the grading
            // strategy of the detail.
            if (detail.isMissed()) {
                gradeHeader.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_missed));
                gradeHeader.setSubtitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_subtitle_missed));
            } else {
                gradeHeader.setTitle(AssessmentResUtil.getString(R.string.bbassessment_detail_grade_title_current));
                String subtitile = AssessmentUtil.getStrategyCopy(detail.getGradeStrategyType());
                gradeHeader.setSubtitle(subtitile);
            }
        }
        if (showAssessmentView) {
            // The attempt at index 0 is used for the row and the click listener, and the listener
            // also receives the total count.
            Attempt lastAttempt = attemptList.get(0);
            layoutInflater.inflate(R.layout.bbassessment_detail_inc_grade_item, gradeContainer, true);
            gradeListItemView = gradeContainer.findViewById(R.id.grade_list_item_view);
            gradeListItemView.setGradePillAppearanceRes(R.style.AssessmentGradePillViewStyle);
            gradeListItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
            AttemptClickListener listener = new AttemptClickListener(this, attemptCount, lastAttempt);

            IconGraphicalData primaryIconData = new IconGraphicalData();
            int iconResId; 
            // SCORM items pick their icon from the SCORM attribute, and all other items from the
            // assessment attribute.
            if (AssessmentUtil.isScorm(mPresenter.mAssessmentDetail)) {
                iconResId = BbKitIconUtil.contentIconWithType(detail.getContentType(), detail.getScormAttribute()).getDrawableId();
            } else {
                iconResId = BbKitIconUtil.contentIconWithType(detail.getContentType(), detail.getAssessmentAttribute()).getDrawableId();
            }
            primaryIconData.setIconResId(iconResId);
            primaryIconData.setSizeType(IconGraphicalData.SizeType.LARGE);

            if (attemptCount == 1) {
                // In view-only mode the single attempt is marked disabled before the row is built
                // from it. The multi-attempt row is disabled through its item data instead.
                if (mPresenter.getAssessmentInitParameter().isOnlyViewDetail()){
                    lastAttempt.setEnabled(false);
                }
                gradeListItemView.setSingleAttemptView(
                        detail.isMissed(),
                        primaryIconData,
                        lastAttempt,
                        1,
                        listener
                );
            } else {
                // With several attempts the whole row takes the click, and it shows a generic
                // multi-attempt label instead of one attempt's details.
                gradeListItemView.setOnClickListener(listener);
                BbKitListItemData attemptItemData = new BbKitListItemData();
                attemptItemData.setEnable(!mPresenter.getAssessmentInitParameter().isOnlyViewDetail());
                attemptItemData.setInteractive(true);
                attemptItemData.setPrimaryGraphicalData(primaryIconData);

                ContentInfoData primaryInfoData = new ContentInfoData();
                primaryInfoData.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_multi));
                attemptItemData.setPrimaryInfo(primaryInfoData);

                gradeListItemView.fillData(attemptItemData);
            }
        }
    }

    @Override
    public void showAccessCodeError(@NonNull String errorMessage) {
        accessCodeEditText.setEnabled(true);
        accessCodeEditText.setErrorState(true);
        errorIcon.setVisibility(View.VISIBLE);
        accessCodeSubtext.setErrorState(true, errorMessage);
        setBottomButtonEnabled(true);
        dismissLoadingBar(false, true);
    }

    @Override
    public void showBannerIcon(boolean shouldShowIcon) {
        if (shouldShowIcon) {
            timeLimitBanner.setVisibility(View.VISIBLE);
        } else {
            timeLimitBanner.setVisibility(View.GONE);
        }
    }

    /**
     * A null or whitespace-only code shows an error and sends nothing. Otherwise the keyboard is
     * hidden and the field is locked until the presenter answers through startAssessmentResponsive
     * or showAccessCodeError. The code is sent untrimmed: "  " is rejected, while " abc " is sent
     * as " abc ".
     */
    public final void checkAccessCode(boolean allowStartingTimer) {
        Editable codeEntered = accessCodeEditText.getText();
        if (codeEntered == null || codeEntered.toString().trim().isEmpty()) {
            accessCodeEditText.setErrorState(true);
            errorIcon.setVisibility(View.VISIBLE);
            accessCodeSubtext.setErrorState(true, getString(R.string.bbassessment_detail_please_type_a_code));
        } else {
            KeyboardUtil.hideKeyboard(getActivity(), accessCodeEditText);
            accessCodeEditText.setEnabled(false);
            getPresenter().checkPassword(codeEntered.toString(), allowStartingTimer);
        }
    }

    @Override
    public void showSettingsOption(boolean showIcon) {
        if (showIcon && getToolbar() != null) {
            ImageView settingsOption = getToolbar().getActionView();
            settingsOption.setVisibility(View.VISIBLE);
            settingsOption.setImageResource(R.drawable.bbassessment_settings_default);
            settingsOption.setOnClickListener(this);
        }
    }

    public final void startAssessmentWithUrl(String startUrl, boolean allowStartingTimer) {
        // An empty URL means there is nothing to launch, so the button disabled by the caller is
        // re-enabled.
        if (StringUtil.isEmpty(startUrl)) {
            setBottomButtonEnabled(true);
            return;
        }
        // In timer start mode, a call that has not yet allowed the timer shows a confirmation
        // dialog. Its listener keeps startUrl so it can go on once the user confirms. Cancelling
        // the dialog goes to a listener built with this fragment.
        if (mPresenter.isStartModeWithTimer() && !allowStartingTimer) {
            BbKitAlertDialog dialog = new BbKitAlertDialog.Builder(getActivity())
                    .title(R.string.bbassessment_detail_start_timer_alert_title)
                    .message(mPresenter.getStartTimerAlertMessage())
                    .primary(R.string.bbassessment_detail_btn_start_timer)
                    .secondary(R.string.bbassessment_detail_btn_start_timer_alert_cancel)
                    .canceledOnTouchOutside(true)
                    .build();
            dialog.setAlertDialogListener(new BottomButtonDialogListener(this, startUrl, dialog));
            dialog.setOnCancelListener(new FragmentCancelListener(0, this));
            dialog.show(requireActivity().getSupportFragmentManager(), "start_timer_dialog_tag");
        } else if ((mPresenter.mAssessmentDetail.enableDueDateAccommodation() ||
                ((!mPresenter.mAssessmentDetail.IsDueDateEnforced() && (!mPresenter.mAssessmentDetail.IsProhibitNewAttempts() || mPresenter.mOperationMode == AssessmentOperationMode.CONTINUE)))) ||
                !CommonUtil.isStudent() || mPresenter.mAllowSubmission || !CommonUtil.isUltra(mPresenter.mAssessmentInitParameter.getCourseId())) {
            // The entered code is cleared before leaving, so the field is empty on return.
            if (accessCodeLayout.getVisibility() == View.VISIBLE) {
                accessCodeEditText.setText("");
            }
            // Request code REQUEST_CODE_START_SUBMISSION is handled in onComponentResult.
            startComponentForResult(startUrl, AssessmentSubmission.REQUEST_CODE_START_SUBMISSION);
        } else {
            // After the refusal dialog the flag is set back to true, so the next call passes the
            // launch check.
            showNotOnListDialog();
            mPresenter.mAllowSubmission = true;
        }
    }

    public final void showNotOnListDialog() {
        BbKitAlertDialog noListDialog = new BbKitAlertDialog.Builder(getActivity())
                .title("Sorry! Your name isn't on the list")
                .message("Please check with your administrator if you need access to this page")
                .primary("Close")
                .canceledOnTouchOutside(true)
                .build();
        // The close action is handled by a listener built with this fragment and the dialog.
        noListDialog.setAlertDialogListener(new AssessmentDetailDialogListener(this, noListDialog));
        noListDialog.show(requireActivity().getSupportFragmentManager(), "no_questions_dialog_tag");
    }

    public void startScorm() {
        // The opened state is recorded before launch. Passing false for the timer lets the timer
        // confirmation appear when the presenter reports timer start mode.
        mPresenter.updateScormLearningModuleOpenedState();
        setBottomButtonEnabled(false);
        startAssessmentWithUrl(AssessmentUtil.getScormUrl(mPresenter.mAssessmentDetail,
                mPresenter.mAssessmentInitParameter), false);
    }

    @Override
    public void postTelemetryLog(Boolean isParentExist) {
        HashMap telemetryMap = new HashMap<String, String>();
        telemetryMap.put("Type", "ASSIGNMENT_SUBMITTED");
        if (isParentExist) {
            telemetryMap.put("Result", "Success");
        } else {
            telemetryMap.put("Result", "Fail");
        }
        TelemetryLogUtil.logHasMapTelemetry(getActivity(), "assessment_detail", telemetryMap);
    }

    @Override
    public void showAttachmentViews(List<Attachment> attachments) {
        this.attachments = attachments;
        attachmentSections.removeAllViews();
        if (CollectionUtil.isNotEmpty(attachments)) {
            for (Attachment attachment : attachments) {
                if (StringUtil.isEmpty(attachment.getDocumentType())
                        && StringUtil.isEmpty(attachment.getFileName()) && StringUtil.isEmpty(attachment.getTitle())){
                    continue;
                }

                attachmentsContainer.setVisibility(View.VISIBLE);

                View item = layoutInflater.inflate(R.layout.bbassessment_detail_inc_attachment, attachmentSections, false);
                BbKitListItemView listItemView = item.findViewById(R.id.attachment_list_item_view);
                // An attachment without a file URL is still listed, but greyed out and with no
                // click listener.
                boolean isEnable = !StringUtil.isEmpty(attachment.getFileUrl());
                BbKitListItemData listItemData = new BbKitListItemData();
                listItemData.setEnable(isEnable);

                IconGraphicalData primaryIcon = new IconGraphicalData();
                primaryIcon.setIconResId(AssessmentAttachmentUtil.getAttachmentIconRes(attachment));
                primaryIcon.setSizeType(IconGraphicalData.SizeType.LARGE);

                ContentInfoData primaryInfo = new ContentInfoData();
                primaryInfo.setDisplayString(attachment.getTitle());

                listItemData.setPrimaryGraphicalData(primaryIcon);
                listItemData.setPrimaryInfo(primaryInfo);

                // The item data is marked non-interactive, while clicks are wired on the view
                // itself below, and only for enabled rows.
                listItemData.setInteractive(false);
                listItemView.fillData(listItemData);

                listItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
                attachmentSections.addView(item);

                if (isEnable) {
                    listItemView.setOnClickListener(new AttachmentClickListener(0, this, attachment));
                }

                // The divider is hidden on every attachment row.
                View divider = item.findViewById(R.id.bbassessment_details_attachment_divider);
                divider.setVisibility(View.GONE);
            }
        } else {
            attachmentsContainer.setVisibility(View.GONE);
        }
    }

    public void onAttachmentClick(String fileUrl) {
        // The first attachment whose URL matches, ignoring case, supplies the file id. When none
        // matches, the id stays "" and is still sent to the file viewer.
        String allyFileId = "";
        if (CollectionUtil.isNotEmpty(attachments)) {
            for (int i = 0; i < attachments.size(); i++) {
                if (fileUrl.equalsIgnoreCase(attachments.get(i).getFileUrl())) {
                    allyFileId = attachments.get(i).getFileId();
                    break;
                }
            }
        }
        Map<String, String> paramsMap = new HashMap<>(4);
        paramsMap.put("view_url", fileUrl);
        paramsMap.put("course_id", mPresenter.getAssessmentInitParameter().getCourseId());
        paramsMap.put("column_id", mPresenter.getAssessmentInitParameter().getColumnId());
        paramsMap.put("content_id", mPresenter.getAssessmentInitParameter().getContentId());
        paramsMap.put("ally_file_id", allyFileId);
        doStartComponent("file_view", paramsMap);
    } 

    /**
     * Both submission request codes below share one path. RESULT_CODE_SUBMITTING_SUBMISSION or
     * RESULT_CODE_SAVING_SUBMISSION moves the presenter into the upload state. Any other result
     * that is not cancelled reloads the detail, and a cancel only re-enables the button. For the
     * content settings request, results other than submit and delete are ignored.
     */
    public void onComponentResult(int requestCode, int resultCode, Intent params) {
        boolean isOvertime = false;
        // REQUEST_CODE_START_SUBMISSION is the launch request and
        // REQUEST_CODE_START_SUBMISSION_UNSUPPORT the upload request. Both share the handling below.
        boolean isUpload = requestCode == AssessmentSubmission.REQUEST_CODE_START_SUBMISSION_UNSUPPORT;
        if (requestCode == AssessmentSubmission.REQUEST_CODE_START_SUBMISSION || isUpload) {
            // RESULT_CODE_SETTINGS_SUBMIT reloads the detail and RESULT_CODE_SETTINGS_DELETE closes
            // the screen. From file view or upload, any other result is turned into
            // Activity.RESULT_OK, and so takes the reload branch below.
            if (resultCode == AssessmentSubmission.RESULT_CODE_SETTINGS_SUBMIT || resultCode == AssessmentSubmission.RESULT_CODE_SETTINGS_DELETE) {
                if (resultCode == AssessmentSubmission.RESULT_CODE_SETTINGS_SUBMIT) {
                    mPresenter.loadDetail(true);
                } else if (resultCode == AssessmentSubmission.RESULT_CODE_SETTINGS_DELETE) {
                    getActivity().finish();
                }
                return;
            } else {
                if (mPresenter.isFromFileView() || isUpload) {
                    resultCode = Activity.RESULT_OK;
                }
            }
            // Preview always ends as RESULT_CANCELED, so coming back from a preview only re-enables
            // the button.
            if (mPresenter.isPreview()) {
                resultCode = Activity.RESULT_CANCELED;
            }
            if (AssessmentSubmission.RESULT_CODE_SUBMITTING_SUBMISSION == resultCode) {
                if (null != params) {
                    // Overtime is read only for a submit, from the "is_overtime" string extra
                    // compared with "true" ignoring case. A save always passes false.
                    isOvertime = String.valueOf(true).equalsIgnoreCase(params.getStringExtra("is_overtime"));
                }
                mPresenter.onAssessmentUploading(AssessmentOperationMode.SUBMITTING, isOvertime);
                // Responsive student courses also fetch the detail again, with no saved JSON,
                // after the upload state is set.
                if (CommonUtil.isStudentRwd(mPresenter.getAssessmentInitParameter().getCourseId())) {
                    mPresenter.fetchData(null);
                }
            } else if (AssessmentSubmission.RESULT_CODE_SAVING_SUBMISSION == resultCode) {
                mPresenter.onAssessmentUploading(AssessmentOperationMode.SAVING, isOvertime);
                if (CommonUtil.isStudentRwd(mPresenter.getAssessmentInitParameter().getCourseId())) {
                    mPresenter.fetchData(null);
                }
            } else if (Activity.RESULT_CANCELED != resultCode) {
                mPresenter.loadDetail(true);
            } else {
                setBottomButtonEnabled(true);
            }
        } else if (requestCode == AssessmentSubmission.REQUEST_CODE_CONTENT_SETTINGS) {
            if (resultCode == AssessmentSubmission.RESULT_CODE_SETTINGS_SUBMIT) {
                mPresenter.loadDetail(true);
            } else if (resultCode == AssessmentSubmission.RESULT_CODE_SETTINGS_DELETE) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int screenWidth = DeviceUtil.getScreenWidth(requireActivity());
        int screenHeight = DeviceUtil.getScreenHeight(requireActivity());
        int lesser = screenWidth;
        if (screenHeight <= screenWidth){
            lesser = screenHeight;
        }
        int width = lesser;
        AssessmentUiUtil.setWidth(scrollView, width);
    }

    /**
     * Each argument arrives as a string. The flags go through Boolean.parseBoolean, so a missing
     * value or anything other than "true" (in any case) gives false. Without arguments the
     * presenter is still initialised, with an empty parameter and no role set on it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssessmentInitParameter params = new AssessmentInitParameter();
        roleType = CommonUtil.getRoleType();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String courseId;
            String columnId, contentId, courseworkId, detailTitle, isUploading, isOrganization, onlyViewDetailString, openAttempts;

            courseId = bundle.getString("course_id");
            params.setCourseId(courseId);
            columnId = bundle.getString("column_id");
            params.setColumnId(columnId);
            contentId = bundle.getString("content_id");
            params.setContentId(contentId);
            courseworkId = bundle.getString("coursework_id");
            params.setCourseworkId(courseworkId);
            detailTitle = bundle.getString("coursework_name");
            params.setDetailTitle(detailTitle);
            isUploading = bundle.getString("is_uploading");
            params.setUploading(Boolean.parseBoolean(isUploading));
            isOrganization = bundle.getString("is_organization");
            params.setOrganization(Boolean.parseBoolean(isOrganization));
            openAttempts = bundle.getString("open_attempts");
            params.setOpenAttempts(Boolean.parseBoolean(openAttempts));
            onlyViewDetailString = bundle.getString("only_view_detail");
            params.setOnlyViewDetail(Boolean.parseBoolean(onlyViewDetailString));

            params.setRoleManagerType(roleType);
        }
        mPresenter.init(params);
    }

    @Override
    public void onStart() {
        // Registration happens in onStart and is undone in onStop, so upload updates reach the
        // screen only while it is started.
        mPresenter.registerToUploadService(false);
        super.onStart();
    }

    @Override
    public void onStop() {
        mPresenter.unregisterToUploadService();
        super.onStop();
    }

    @Override
    public void finish() {
        // Loading is ended as a success before finishing, so no error view is shown on the way
        // out.
        hideLoadingView(true, null);
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When offline, the button is disabled and an offline message is shown with a retry action
        // built with this fragment.
        if (!isConnectedToInternet()) {
            setBottomButtonEnabled(false);
            showOfflineMsg(new RetryFragmentAction(this));
            setBottomButtonEnabled(false);
        }
    }

    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept for the later grade and attachment rows. The view is not attached
        // to the container here, because the framework attaches it.
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.bbassessment_detail, container, false);
        return view;
    }

    @Override
    public String getQuantityString(@PluralsRes int id, long quantity) {
        // The quantity is used twice: cast to int to choose the plural form, and as the format
        // argument. For example, a quantity of 3 picks the form for 3 and fills the number with 3.
        // Values outside the int range are truncated by the cast.
        return getResources().getQuantityString(id, (int) quantity, quantity);
    }
}
