/*
 * Manages the modal dialogs of an assessment submission screen: one reusable common dialog whose
 * title, body and buttons are rebuilt from the current dialogType (and errorCode for error cases),
 * plus a separate password dialog with its own input and loading indicator. The show methods
 * record the requested type and then display the matching dialog; the common one appears only
 * while the fragment is resumed, and each show path dismisses the other dialog first. Both dialogs
 * call back into refreshView to fill in their content and into onTapPrimaryButton or
 * onTapSecondaryButton on taps, which forward the stored type and error code to
 * AssessmentsDialogCallbacks. dialogType and errorCode survive recreation through
 * onSaveInstanceState and onRestoreFromSaveInstanceState, which also reattaches dialogs found in
 * the FragmentManager by tag, so resumeDialog can show the pending dialog again.
 */
package com.melnofen.android.submissiondetail.helper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.dialog.AssessmentCustomDialog;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.FragmentTextWatcher;
import unnamed.SwitchingClickListener;

/**
 * One instance acts as alert listener and refresh listener for both dialogs, so every button tap
 * and content refresh of either dialog arrives here and is resolved against the shared dialogType
 * and errorCode fields.
 */
public class AssessmentSubmissionDialogHelper implements BbKitAlertDialog.AlertDialogListener, AssessmentCustomDialog.RefreshViewListener{

    /**
     * SOURCE retention means the annotation is only a lint check that int arguments come from the
     * constants below; nothing stops another int at runtime, and refreshView falls to its default
     * branch for such a value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ASSESSMENT_DIALOG_NONE, ASSESSMENT_DIALOG_FORCE_COMPLETE, ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT,
             ASSESSMENT_DIALOG_TIMER_END, ASSESSMENT_DIALOG_SUBMIT_CONFIRM,
             ASSESSMENT_DIALOG_EXIT_CONFIRM, ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE, ASSESSMENT_DIALOG_PASSWORD,
             ASSESSMENT_DIALOG_ERROR_HANDLER, ASSESSMENT_DIALOG_TIMER_END_PREVIEW,
             ASSESSMENT_DIALOG_FILE_EXISTED, ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT, ASSESSMENT_DIALOG_AUTO_TIMER_OFF,
             ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM
    })
    public @interface AssessmentDialogType {
    }

    /**
     * Marks that no dialog is pending: resumeDialog shows nothing for it, dismissAll sets it, and
     * a restored bundle holding it does not overwrite the current type.
     */
    public static final int ASSESSMENT_DIALOG_NONE = -1;
    public static final int ASSESSMENT_DIALOG_FORCE_COMPLETE = 0;

    //force complete dialog for force complete and draft recover
    public static final int ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT = 1;
    public static final int ASSESSMENT_DIALOG_TIMER_END = 2;
    public static final int ASSESSMENT_DIALOG_SUBMIT_CONFIRM = 3;
    public static final int ASSESSMENT_DIALOG_EXIT_CONFIRM = 4;
    public static final int ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE = 5;
    public static final int ASSESSMENT_DIALOG_PASSWORD = 6;
    public static final int ASSESSMENT_DIALOG_ERROR_HANDLER = 7;
    public static final int ASSESSMENT_DIALOG_TIMER_END_PREVIEW = 8;
    public static final int ASSESSMENT_DIALOG_FILE_EXISTED = 9;
    public static final int ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT = 10;
    public static final int ASSESSMENT_DIALOG_AUTO_TIMER_OFF = 11;
    public static final int ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM = 12;

    /**
     * Host screen, used for the resumed check, FragmentManager lookups by dialog tag and the
     * coursework name shown in the preview timer-end text.
     */
    public final AssessmentSubmissionFragment fragment;

    //common assessment dialog
    public @Nullable AssessmentCustomDialog commonDialog;

    // password dialog
    public AssessmentCustomDialog passwordDialog;
    /**
     * Bound only when refreshView runs for passwordDialog, so it and passwordLoader stay null
     * until the password dialog has been shown once.
     */
    public BbKitEditText passwordInput;
    public BbKitLoadingIndicator passwordLoader;
    public final AssessmentsDialogCallbacks callbacks;
    public final boolean isOrganization;

    /**
     * Last requested dialog type; it is stored even when nothing can be shown yet so resumeDialog
     * can replay it, refreshView switches on it, and only dismissAll clears it back to NONE.
     */
    @AssessmentDialogType
    public int dialogType = ASSESSMENT_DIALOG_NONE;

    /**
     * Only the error-handler content reads it, but every show method except showErrorHandlerDialog
     * passes the existing value on, so it keeps the last error until a new one replaces it or a
     * restore overwrites it.
     */
    @Nullable
    public SubmissionException.AssessmentErrorCode errorCode = null;
    /**
     * Set by showTimerEndDialog and read by refreshView to choose the timer-end preview message.
     */
    public boolean isAutoSubmit;
    /**
     * Bundle keys for the two values written in onSaveInstanceState; the restore code must read
     * with the same keys.
     */
    private static final String SAVE_INSTANCE_DIALOG_TYPE = "SAVE_INSTANCE_DIALOG_TYPE";
    private static final String SAVE_INSTANCE_ERROR_CODE = "SAVE_INSTANCE_ERROR_CODE";

    public AssessmentSubmissionDialogHelper(AssessmentSubmissionFragment fragment,
                                            AssessmentsDialogCallbacks callbacks,
                                            boolean isOrganization){
        this.fragment = fragment;
        this.callbacks = callbacks;
        this.isOrganization = isOrganization;
    }

    /**
     * Binds a newly built or restored dialog to the host fragment, its tag and this helper, making
     * it non-cancelable by default; refreshView turns cancelable back on only for the types that
     * allow it.
     */
    @SuppressLint("CommitTransaction")
    private void setupDialog(AssessmentCustomDialog dialog, String dialogTag) {
        dialog.reset(fragment, dialogTag, this);
        dialog.setCancelable(false);
        dialog.setAlertDialogListener(this);
    }

    /**
     * The type and error code are stored before the resumed check, so a request made while the
     * fragment is paused is not lost: nothing is shown now, and resumeDialog later calls back in
     * with the same values.
     */
    private void showCommonDialog(@AssessmentDialogType int dialogType, @Nullable SubmissionException.AssessmentErrorCode errorCode) {
        this.dialogType = dialogType;
        this.errorCode = errorCode;
        if (fragment.isResumed()) {
            // Closing the password dialog first keeps at most one of the two dialogs on screen.
            if (passwordDialog != null && passwordDialog.isShowing()) {
                passwordDialog.dismiss();
            }

            // The builder's single-space title and message are placeholders; refreshView replaces
            // them for the current type, so later calls only show the existing instance again.
            if (commonDialog == null) {
                commonDialog = new AssessmentCustomDialog.Builder(fragment,
                                                                           "DIALOG_SUBMISSION_COMMON",
                                                                           this)
                        .setTitle(" ")
                        .setMsg(" ")
                        .setPositiveButton(R.string.ok)
                        .setNegativeButton(R.string.cancel)
                        .build();
                setupDialog(commonDialog, "DIALOG_SUBMISSION_COMMON");
            }

            commonDialog.show();
        }
    }

    /**
     * Only the type and error code go into the bundle; the dialog objects themselves are recovered
     * from the FragmentManager by tag in onRestoreFromSaveInstanceState.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVE_INSTANCE_DIALOG_TYPE, dialogType);
        BundleUtil.saveIntoBundle(outState, SAVE_INSTANCE_ERROR_CODE, errorCode, SubmissionException.AssessmentErrorCode.class);
    }

    /**
     * For the password type only the password dialog's visibility counts; for every other type the
     * common dialog must be showing and the stored type must match, because one instance serves
     * all of them. Example: with an exit confirmation showing, asking about
     * ASSESSMENT_DIALOG_SUBMIT_CONFIRM returns false.
     */
    public boolean isDialogShown(@AssessmentDialogType int dialogType) {
        if (dialogType == ASSESSMENT_DIALOG_PASSWORD) {
            return passwordDialog != null && passwordDialog.isShowing();
        }

        return commonDialog != null && commonDialog.isShowing() && dialogType == this.dialogType;
    }

    @SuppressLint("CommitTransaction")
    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState) {
        // A missing key yields NONE, which leaves the current type unchanged; the error code below
        // is written back even when it is null.
        @AssessmentDialogType final int dialogType = savedInstanceState.getInt(SAVE_INSTANCE_DIALOG_TYPE, ASSESSMENT_DIALOG_NONE);
        if (dialogType != ASSESSMENT_DIALOG_NONE) {
            this.dialogType = dialogType;
        }

        final SubmissionException.AssessmentErrorCode errorCode = BundleUtil.getFromBundle(
                savedInstanceState,
                SAVE_INSTANCE_ERROR_CODE,
                SubmissionException.AssessmentErrorCode.class);
        this.errorCode = errorCode;

        // Dialog fragments recreated by the FragmentManager are found under the same tags used
        // when they were built, and setupDialog binds them to this helper so their taps and
        // refreshes reach the current fields. requireFragmentManager throws if the fragment is not
        // attached, so this must run while it is.
        final Fragment savedPassDialog = fragment.requireFragmentManager().findFragmentByTag("DIALOG_SUBMISSION_PASSWORD");
        if (savedPassDialog != null) {
            passwordDialog = (AssessmentCustomDialog) savedPassDialog;
            setupDialog(passwordDialog, "DIALOG_SUBMISSION_PASSWORD");
        }

        final Fragment savedDialog = fragment.requireFragmentManager().findFragmentByTag("DIALOG_SUBMISSION_COMMON");
        if (savedDialog != null) {
            commonDialog = (AssessmentCustomDialog) savedDialog;
            setupDialog(commonDialog, "DIALOG_SUBMISSION_COMMON");
        }
    }

    /**
     * Replays the pending type after a pause or restore; the password type goes to its own dialog,
     * every other type goes through showCommonDialog, which again shows nothing unless the
     * fragment is resumed.
     */
    public void resumeDialog() {
        if (dialogType != ASSESSMENT_DIALOG_NONE) {
            if (dialogType == ASSESSMENT_DIALOG_PASSWORD) {
                showPasswordDialog();
            } else {
                showCommonDialog(dialogType, errorCode);
            }
        }
    }

    /**
     * Callbacks receive only the stored type and error code, so they must branch on dialogType to
     * know which dialog the tap came from.
     */
    @Override
    public void onTapPrimaryButton() {
        callbacks.onPrimaryButtonClick(dialogType, errorCode);
    }

    @Override
    public void onTapSecondaryButton() {
        callbacks.onSecondaryButtonClick(dialogType, errorCode);
    }

    /**
     * Identity comparison decides which dialog is being refreshed; any other dialog passed in is
     * ignored.
     */
    @Override
    public void refreshView(final AssessmentCustomDialog dialog) {
        // password dialog
        if (dialog == passwordDialog) {
            // The loader and input are looked up in the password dialog's custom layout, and the
            // loader reports through the callback supplied by AssessmentsDialogCallbacks.
            passwordLoader = (BbKitLoadingIndicator) passwordDialog.getCustomView().findViewById(com.melnofen.android.submissiondetail.R.id.animation_password);
            passwordLoader.setColorStyle(BbKitLoadingIndicator.ColorStyle.MAGENTA_GREEN);
            passwordLoader.setListener(callbacks.getPasswordLoadingCallback());
            passwordInput = (BbKitEditText) passwordDialog.getCustomView().findViewById(com.melnofen.android.submissiondetail.R.id.password);

            passwordInput.setOnClickListener(new SwitchingClickListener(8, this));

            passwordInput.addTextChangedListener(new FragmentTextWatcher(1, this));

            // The positive button starts disabled on each refresh; setPasswordDialogEnabled can
            // turn it back on.
            passwordDialog.getPositiveButton().setEnabled(false);

            // Focusing the field before showing the keyboard lets typing go straight into the
            // password input.
            passwordInput.requestFocus();
            KeyboardUtil.showKeyboard(passwordDialog.requireContext());

            return;
        }

        // common dialogs
        if (dialog == commonDialog) {
            // Every refresh first resets cancelability, title visibility and the negative button,
            // because the same instance is reused across types; a type that needs a cancelable
            // dialog or a second button turns it on in its own case, otherwise a previous type's
            // state would carry over.
            commonDialog.setCancelable(false);
            commonDialog.setTitleVisible(true);
            commonDialog.getNegativeButton().setVisibility(View.GONE);
            // Each case sets its content and returns; an unknown type leaves the single-space
            // placeholders with only the positive button visible.
            switch (dialogType) {
                case ASSESSMENT_DIALOG_FORCE_COMPLETE:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_forced_completion_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_forced_completion_dialog_msg));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_forced_completion_dialog_yes));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_forced_completion_dialog_no));
                    return;
                case ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_forced_completion_dialog_title));
                    commonDialog.setBodyTextCenteredWithTopPadding(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_out_of_time_force));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_ok_upper));
                    return;
                case ASSESSMENT_DIALOG_TIMER_END:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_title_out_of_time_force));
                    commonDialog.setBodyTextCenteredWithTopPadding(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_out_of_time_force));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                    return;
                case ASSESSMENT_DIALOG_TIMER_END_PREVIEW:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_title_out_of_time_preview));
                    // Four messages come from isOrganization times isAutoSubmit. Example:
                    // isOrganization true and isAutoSubmit false selects the organization preview
                    // message, which is then formatted with the coursework name of the fragment's
                    // user submission.
                    int textID;
                    if (isOrganization) {
                        textID = isAutoSubmit ? com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_out_of_time_preview_auto_organization : com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_out_of_time_preview_organization;
                    } else {
                        textID = isAutoSubmit ? com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_out_of_time_preview_auto : com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_out_of_time_preview;
                    }
                    commonDialog.setBodyText(AssessmentResUtil.getString(textID, fragment.getUserSubmission().getInitParameter().getCourseworkName()));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_out_of_time_preview_exit));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_out_of_time_preview_continue));
                    return;
                case ASSESSMENT_DIALOG_SUBMIT_CONFIRM:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_title_submit_confirm_test));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_submit_confirm));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_bt_submit));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.cancel));
                    return;
                case ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_title_submit_confirm_assignment));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_dialog_msg_submit_confirm));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_bt_submit));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.cancel));
                    return;
                case ASSESSMENT_DIALOG_EXIT_CONFIRM:
                    // Exit confirmation is one of the few types the user may dismiss without
                    // choosing a button.
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_exit_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_exit_dialog_msg));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_confirm));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(R.string.cancel));
                    return;
                // Cancelable but with only the continue button, since the negative button stays
                // hidden from the reset above.
                case ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE:
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_exit_dialog_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_force_complete_exit_confirm));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_exit_dialog_continue));
                    return;
                // Error dialogs hide the title by default and pick their body from errorCode; only
                // IpRestrictedToSubmit shows a title again, and only AlreadySubmitted offers a
                // second button. Codes without a case keep the placeholder body.
                case ASSESSMENT_DIALOG_ERROR_HANDLER:
                    commonDialog.setTitleVisible(false);
                    switch (errorCode) {
                        case NoAttemptsLeft:
                            commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_error_dialog_no_attempt));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok), this);
                            return;
                        case NewDraftVersionFound:
                            commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_error_dialog_draft_found_new_attempt));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            return;
                        case DraftExist:
                            commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_error_dialog_new_draft_found));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            return;
                        case ResponseCodeAttemptCleared:
                            commonDialog.setTitleVisible(false);
                            commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_detail_attempt_cleared_error));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            return;
                        case IpRestrictedToSubmit:
                            commonDialog.setTitleVisible(true);
                            commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_start_error_restriction_title));
                            commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_start_error_restriction));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(R.string.ok));
                            return;
                        case AlreadySubmitted:
                            commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_error_dialog_already_submitted));
                            commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_error_dialog_draft_found_new_attempt_yes));
                            commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                            commonDialog.setNegativeButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_forced_completion_dialog_no));
                            return;
                        default:
                            return;
                    }
                // Cancelable information dialog with a single upper-case OK button.
                case ASSESSMENT_DIALOG_FILE_EXISTED:
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_file_existed_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_file_existed_message));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_ok_upper));
                    return;
                case ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT:
                    commonDialog.setCancelable(true);
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_add_content_dialog_title));
                    // Organization mode only changes the body wording; title and button are
                    // shared.
                    commonDialog.setBodyText(AssessmentResUtil.getString(isOrganization ? com.melnofen.android.submissiondetail.R.string.bbassessment_submission_add_content_dialog_msg_organization : com.melnofen.android.submissiondetail.R.string.bbassessment_submission_add_content_dialog_msg));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_add_content_dialog_done));
                    return;
                // Shown instead of the timer-end dialogs when auto submit is off for a
                // non-instructor, offering submit now or continue.
                case ASSESSMENT_DIALOG_AUTO_TIMER_OFF:
                    commonDialog.setTitle(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_time_up_title));
                    commonDialog.setBodyText(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_time_up_description));
                    commonDialog.setPositiveButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_submit_now_button));
                    commonDialog.getNegativeButton().setVisibility(View.VISIBLE);
                    commonDialog.setNegativeButton(AssessmentResUtil.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_continue_button));
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Stores the code, then shows the error-handler dialog whose body refreshView picks from that
     * code.
     */
    public void showErrorHandlerDialog(SubmissionException.AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
        showCommonDialog(ASSESSMENT_DIALOG_ERROR_HANDLER, errorCode);
    }

    /**
     * Force-complete confirmation with yes and no buttons; the current error code is carried along
     * unchanged.
     */
    public void showForceCompleteDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_FORCE_COMPLETE, errorCode);
    }

    /**
     * Single-button force-complete notice that reuses the out-of-time message.
     */
    public void showForceCompleteDialogForDraft() {
        showCommonDialog(ASSESSMENT_DIALOG_FORCE_COMPLETE_FOR_DRAFT, errorCode);
    }

    /**
     * The host's adapter dialog is closed first so it does not sit over the timer dialog. With
     * auto submit on or CommonUtil.isInstructor() true, the preview or regular timer-end type is
     * shown; otherwise ASSESSMENT_DIALOG_AUTO_TIMER_OFF is shown whatever isPreview is. Example:
     * isPreview true, isAutoSubmit false, not an instructor gives AUTO_TIMER_OFF.
     */
    public void showTimerEndDialog(boolean isPreview, boolean isAutoSubmit) {
        fragment.dismissAdapterDialog();
        this.isAutoSubmit = isAutoSubmit;
        if (isAutoSubmit || CommonUtil.isInstructor()) {
            showCommonDialog(isPreview ? ASSESSMENT_DIALOG_TIMER_END_PREVIEW : ASSESSMENT_DIALOG_TIMER_END, errorCode);
        } else {
            showCommonDialog(ASSESSMENT_DIALOG_AUTO_TIMER_OFF, errorCode);
            // Runs right after the request, whether or not the fragment was resumed and the dialog
            // actually appeared.
            fragment.startTimerOnceAlertShown();
        }
    }

    /**
     * TEST content gets the test submit wording; every other content type gets the assignment
     * wording, with the same body and buttons.
     */
    public void showSubmitConfirmDialog(Submission submission) {
        if (submission.getContentType() == ContentType.TEST) {
            showCommonDialog(ASSESSMENT_DIALOG_SUBMIT_CONFIRM, errorCode);
        } else {
            showCommonDialog(ASSESSMENT_DIALOG_ASSIGNMENT_SUBMIT_CONFIRM, errorCode);
        }
    }

    public void showExitConfirmDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_EXIT_CONFIRM, errorCode);
    }

    public void showExitConfirmForceCompleteDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_EXIT_CONFIRM_FORCE_COMPLETE, errorCode);
    }

    public void showFileExistedDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_FILE_EXISTED, errorCode);
    }

    public void showPreviewAddContentDialog() {
        showCommonDialog(ASSESSMENT_DIALOG_PREVIEW_ADD_CONTENT, errorCode);
    }

    /**
     * Unlike showCommonDialog this does not check whether the fragment is resumed; it closes the
     * common dialog and records the password type so a save and resumeDialog bring it back.
     */
    @SuppressLint("CommitTransaction")
    public void showPasswordDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }

        dialogType = ASSESSMENT_DIALOG_PASSWORD;

        if (passwordDialog == null) {
            passwordDialog = new AssessmentCustomDialog.Builder(fragment,
                                                                           "DIALOG_SUBMISSION_PASSWORD",
                                                                           this)
                    .setCustomLayoutId(com.melnofen.android.submissiondetail.R.layout.bbassessment_submission_inc_password_dialog)
                    .setPositiveButton(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_ok_upper)
                    .setNegativeButton(R.string.cancel)
                    .build();
            setupDialog(passwordDialog, "DIALOG_SUBMISSION_PASSWORD");
        }

        passwordDialog.show();
    }

    /**
     * Returns an empty string until refreshView has bound the input field.
     */
    public String getPasswordFromDialog() {
        return passwordInput == null? "" : passwordInput.getText().toString();
    }

    /**
     * Does nothing before the password input is bound; clearing focus first keeps the field from
     * pulling the keyboard back up.
     */
    public void hideKeyboard() {
        if (passwordInput != null) {
            passwordInput.clearFocus();
            KeyboardUtil.hideKeyboard(passwordInput.getContext(), passwordInput);
        }
    }

    /**
     * Expects refreshView to have bound the loader and input; the result is shown on the loader
     * and recorded as a tag on the input view.
     */
    public void setPasswordDialogLoadingViewFinished(boolean success) {
        if (success) {
            passwordLoader.setOk();
            passwordInput.setTag("password_correct");
        } else {
            passwordLoader.setError();
            passwordInput.setTag("password_incorrect");
        }
    }

    /**
     * Expects the password views to be bound once passwordDialog exists; disabling also starts the
     * loader animation, while enabling leaves the loader's current state alone.
     */
    public void setPasswordDialogEnabled(boolean enable) {
        if (passwordDialog != null) {
            passwordInput.setEnabled(enable);
            passwordDialog.getPositiveButton().setEnabled(enable);
            passwordDialog.getNegativeButton().setEnabled(enable);
            if (!enable) {
                passwordLoader.loading();
            }
        }
    }

    /**
     * The type is reset first so a later resumeDialog shows nothing; errorCode is kept.
     */
    public void dismissAll() {
        dialogType = ASSESSMENT_DIALOG_NONE;

        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }

        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
    }

    /**
     * Implemented by the screen that owns this helper; both click methods receive the type and
     * error code stored when the tap happened.
     */
    public interface AssessmentsDialogCallbacks {
        void onPrimaryButtonClick(@AssessmentDialogType int dialogType, @Nullable SubmissionException.AssessmentErrorCode errorCode);

        void onSecondaryButtonClick(@AssessmentDialogType int dialogType, @Nullable SubmissionException.AssessmentErrorCode errorCode);

        /**
         * Fetched again each time the password dialog is refreshed and attached to its loading
         * indicator.
         */
        BbKitLoadingIndicator.BbLoadingCallback getPasswordLoadingCallback();
    }
}
