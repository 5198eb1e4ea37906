/*
 * Lets a user view and edit the feedback comment on one submission. onViewCreated reads the ids
 * from the arguments, wires the views and subscribes a fetch of the existing comment on the io
 * scheduler with results on the main thread. validateFeedback then picks one of three layouts: an
 * empty editor, an editable comment with an optional warning, or a read-only web view for content
 * the editor cannot hold. submitFeedback opens the progress dialog, then subscribes the save, and
 * saveFeedback ends that dialog with success or error. The error state's try button leads back to
 * submitFeedback through onConfirmDialogDismissed.
 */
package com.melnofen.android.assessmentfeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.FragmentClickListener;
import unnamed.FeedbackToolbarInteractionListener;
import unnamed.FragmentTextWatcher;
import unnamed.AssessmentFeedbackDialogListener;
import unnamed.FeedbackObserver;
import unnamed.FeedbackFetchOnSubscribe;
import unnamed.SaveFeedbackOnSubscribe;

public class AssessmentFeedbackFragment extends ComponentFragment implements AssessmentFeedbackViewer {

    public static final String PARAM_COURSE_ID = "course_id";
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_OUTLINE_ID = "outline_id";
    public static final String PARAM_SUBMISSION_ID = "submission_id";
    public static final String PARAM_IS_ORGANIZATION = "is_organization";

    public BbKitEditText feedbackEditText;
    public WebView webView;
    public LinearLayout warningLayout;
    public LinearLayout bottomButtons;
    public BbKitCheckBox dontShowAgainCheckBox;
    public BbKitAlertDialog feedbackDialog;
    public BbKitButton saveButton;

    public String courseId;
    public String outlineId;
    public String submissionId;
    public String userId;
    public String isOrganization;
    public String feedbackText;
    /**
     * Declared for save state but not read or written by any method here.
     */
    public boolean pendingSave;

    @Override
    public AssessmentFeedbackPresenter createPresenter() {
        // The cast needs the component's data provider to be an AssessmentFeedbackDataProvider, or
        // it throws ClassCastException.
        return new AssessmentFeedbackPresenter(this, (AssessmentFeedbackDataProvider) getDataProvider());
    }

    /**
     * Saves the edited comment and shows the progress dialog.
     */
    public static void submitFeedback(AssessmentFeedbackFragment fragment) {
        AssessmentFeedbackPresenter presenter = (AssessmentFeedbackPresenter) fragment.getPresenter();
        // parseBoolean ignores case and maps null or any other text to false, so "TRUE" gives true
        // and a missing argument gives false.
        boolean isOrganization = Boolean.parseBoolean(fragment.isOrganization);
        String feedbackComment = fragment.feedbackEditText.getInputText();
        // The progress dialog opens before the save is subscribed, so that saveFeedback stops a
        // dialog that is there with the result, however soon it comes.
        fragment.showDialog();
        // The save runs on the io scheduler and its result comes back on the main thread, where
        // the observer may touch views.
        presenter.subscribe(Observable.create(new SaveFeedbackOnSubscribe(presenter, fragment.courseId, fragment.outlineId,
                        fragment.submissionId, feedbackComment, isOrganization))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FeedbackObserver(presenter, 1)));
    }

    /**
     * The failed-save dialog's retry button: saves again.
     */
    public static void onConfirmDialogDismissed(AssessmentFeedbackFragment fragment) {
        submitFeedback(fragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.assessment_feedback_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so getView() is still non-null for the requireNonNull in
        // hideKeyboard.
        hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedbackEditText = view.findViewById(R.id.bket_feedback_comment);
        webView = view.findViewById(R.id.wv_feedback_comment);
        warningLayout = view.findViewById(R.id.ll_feedback_warning);
        bottomButtons = view.findViewById(R.id.ll_bottom_btns);
        BbKitTintImageView cancelImage = view.findViewById(R.id.iv_feedback_close);
        dontShowAgainCheckBox = view.findViewById(R.id.cb_dont_show_again);
        BbKitButton cancelButton = view.findViewById(R.id.btn_cancel_footer);
        saveButton = view.findViewById(R.id.btn_save_footer);

        setTitle(getResources().getString(R.string.bbassessment_feedback_navigation_title));

        // Adjust-resize makes the window shrink above the soft keyboard instead of being covered
        // by it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Ids are read from the arguments whenever the fields are not yet set, including after recreation.
        if (courseId == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                courseId = bundle.getString(PARAM_COURSE_ID);
                outlineId = bundle.getString(PARAM_OUTLINE_ID);
                submissionId = bundle.getString(PARAM_SUBMISSION_ID);
                userId = bundle.getString(PARAM_USER_ID);
                isOrganization = bundle.getString(PARAM_IS_ORGANIZATION);
            }
        }

        webView.setWebViewClient(createWebViewClient());
        // Wide viewport is turned off after the common settings are applied, so this later call
        // wins over whatever they set.
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setUseWideViewPort(false);

        // The close icon, cancel button and save button each get a FragmentClickListener with its
        // own index: 0, 1 and 2.
        cancelImage.setOnClickListener(new FragmentClickListener(this, 0));
        cancelButton.setOnClickListener(new FragmentClickListener(this, 1));
        saveButton.setOnClickListener(new FragmentClickListener(this, 2));

        feedbackEditText.addTextChangedListener(new FragmentTextWatcher(0, this));

        // Load the existing feedback comment
        AssessmentFeedbackPresenter presenter = (AssessmentFeedbackPresenter) getPresenter();
        // The fetch uses the same io and main-thread schedulers as the save, and its observer gets
        // index 0 where the save's gets 1.
        presenter.subscribe(Observable.create(new FeedbackFetchOnSubscribe(presenter, courseId, outlineId, submissionId,
                        userId, Boolean.parseBoolean(isOrganization)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FeedbackObserver(presenter, 0)));

        getToolbar().addToolbarInteractionListener(new FeedbackToolbarInteractionListener(this));

        showBottomBarMenu(false);
    }

    public BbKitWebViewClient createWebViewClient() {
        return new FeedbackWebViewClient(this);
    }

    /**
     * Moves the caret to the end of any existing text, so "Good work" puts it at 9 and empty text
     * puts it at 0, then opens the keyboard.
     */
    public final void focusInput() {
        feedbackEditText.requestFocus();
        if (StringUtil.isEmpty(feedbackEditText.getInputText())) {
            feedbackEditText.setSelection(0);
        } else {
            feedbackEditText.setSelection(feedbackEditText.getInputText().length());
        }
        KeyboardUtil.showKeyboard(requireContext());
    }

    public final void hideKeyboard() {
        // Returns when detached, but a null view would still throw from requireNonNull below.
        if (getActivity() == null) {
            return;
        }
        KeyboardUtil.hideKeyboard(getActivity(), Objects.requireNonNull(getView()).getRootView());
    }

    /**
     * Stores the checkbox state under IS_DONT_SHOW_AGAIN, which validateFeedback reads to decide
     * whether the warning is shown.
     */
    public final void saveDontShowAgain() {
        if (dontShowAgainCheckBox.isChecked()) {
            dontShowAgainCheckBox.setChecked(true);
            BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(AssessmentFeedbackComponent.IS_DONT_SHOW_AGAIN, true);
        } else {
            dontShowAgainCheckBox.setChecked(false);
            BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(AssessmentFeedbackComponent.IS_DONT_SHOW_AGAIN, false);
        }
    }

    @Override
    public void validateFeedback(boolean hasUnsupportedContent, String feedbackComment) {
        feedbackText = feedbackComment;

        // An empty comment shows the editor with Save disabled and the warning hidden.
        if (StringUtil.isEmpty(feedbackText)) {
            warningLayout.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            focusInput();
        } else if (hasUnsupportedContent) {
            warningLayout.setVisibility(View.GONE);
            bottomButtons.setVisibility(View.GONE);
            feedbackEditText.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            String baseUrl = CommonUtil.getSchoolBaseUrl();
            String data = BbKitFontUtil.updateFontFileCssLink(BbKitWebViewHelper.getBeautifiedHtml(feedbackText));
            webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
            hideKeyboard();
        } else {
            // Plain text goes into the editor, and the warning shows unless the saved preference
            // is true, with the checkbox matching it.
            feedbackEditText.setText(feedbackComment);

            bottomButtons.setVisibility(View.VISIBLE);
            focusInput();

            boolean isDontShowAgain = BbBaseApplication.getInstance().getAndroidPrefs().getBoolean(AssessmentFeedbackComponent.IS_DONT_SHOW_AGAIN);
            if (isDontShowAgain) {
                warningLayout.setVisibility(View.GONE);
                dontShowAgainCheckBox.setChecked(true);
            } else {
                warningLayout.setVisibility(View.VISIBLE);
                dontShowAgainCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void saveFeedback(boolean isSuccess) {
        // feedbackDialog is set only by showDialog, so this needs a submitFeedback call first, or
        // it throws NullPointerException.
        feedbackDialog.stop(isSuccess);
    }

    /**
     * Each call builds a new dialog and replaces feedbackDialog, so saveFeedback always stops the
     * latest one.
     */
    public void showDialog() {
        feedbackDialog = BbKitAlertDialog.createCompoundDialog(true);
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap = new HashMap<>(4);
        // The four modals map to the four dialog states: prepare and repeat show the saving text,
        // success has a close button, and error has try and cancel buttons.
        BbKitAlertDialog.DialogModal preparingModal = new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, getResources().getString(R.string.bbassessment_feedback_alert_saving), null, null, 0, 0);
        BbKitAlertDialog.DialogModal sendingModal = new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, getResources().getString(R.string.bbassessment_feedback_alert_saving), null, null, 0, 0);
        BbKitAlertDialog.DialogModal successModal = new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, getResources().getString(R.string.bbassessment_feedback_alert_success), "", "", R.string.bbassessment_feedback_alert_button_close, 0);
        BbKitAlertDialog.DialogModal failedModal = new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, getResources().getString(R.string.bbassessment_feedback_alert_fail), "", null, R.string.bbassessment_feedback_alert_button_try, R.string.bbassessment_feedback_alert_button_cancel);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.PREPARE, preparingModal);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.REPEAT, sendingModal);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.SUCCESS, successModal);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.ERROR, failedModal);
        feedbackDialog.setDialogModalHashMap(dialogModalHashMap);
        feedbackDialog.setAlertDialogListener(new AssessmentFeedbackDialogListener(this));
        // The FEEDBACK_DIALOG_SUBMIT tag identifies the dialog in the fragment manager.
        feedbackDialog.show(requireFragmentManager(), AssessmentFeedbackComponent.FEEDBACK_DIALOG_SUBMIT);
    }
}
