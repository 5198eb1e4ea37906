/*
 * Shows a bottom-anchored text-entry dialog and reports the result through a callback. The text
 * passed to newInstance or setText is loaded into the field when the dialog is created. Done and
 * Cancel both send the field's content after HtmlUtil.toHtml and then close, while Delete only
 * clears the field. Cancelling the dialog itself sends CANCEL with an empty string. The showing
 * flag is set in show and cleared in onDismiss, and it makes repeat show calls do nothing.
 */
package com.melnofen.android.submissiondetail.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public class AssessmentSubmissionEditTextDialog extends DialogFragment implements
    View.OnClickListener {

    public void setText(String text) {
        // Keeps the text for onCreateDialog and also updates the field at once if it exists;
        // before creation editText is null and only the stored value changes.
        this.text = text;
        if (editText != null) {
            editText.setText(text);
        }
    }

    public enum Action {
        DONE,
        CANCEL,
        DELETE
    }

    public interface AssessmentsEditTextDialogCallback {
        public void onTextEdited(Action action, String text);
    }

    public AssessmentsEditTextDialogCallback callback;
    public EditText editText;

    public String text;
    /**
     * True from show until onDismiss; show reads it to ignore repeat calls.
     */
    public boolean showing = false;

    public static AssessmentSubmissionEditTextDialog newInstance(String text) {
        AssessmentSubmissionEditTextDialog frag = new AssessmentSubmissionEditTextDialog();
        frag.text = text;
        return frag;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Reports CANCEL with an empty string, unlike the cancel button, which sends the current
        // text.
        if (callback != null) {
            callback.onTextEdited(Action.CANCEL, "");
        }
    }

    @Override
    public void onClick(View view) {
        // The buttons are told apart by view id; onCreateDialog wires all three to this listener.
        if (view.getId() == R.id.cancel_button) {
            if (callback != null) {
                callback.onTextEdited(Action.CANCEL,
                        HtmlUtil.toHtml(editText.getText().toString()));
            }
            dismiss();
        } else if (view.getId() == R.id.delete_button) {
            // Delete clears the field but keeps the dialog open and reports nothing.
            editText.setText("");
        } else if (view.getId() == R.id.done_button) {
            // The plain text in the field is converted to HTML before it is reported.
            final String s = HtmlUtil.toHtml(editText.getText().toString());
            if (callback != null) {
                callback.onTextEdited(Action.DONE, s);
            }
            dismiss();

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater
                .inflate(R.layout.bbassessment_submission_edit_dialog, null);
        editText = dialogView.findViewById(R.id.entered_text);
        // Null or empty text leaves the field at its layout default.
        if (!StringUtil.isEmpty(text)) {
            editText.setText(text);
        }
        editText.requestFocus();

        View doneButton = dialogView.findViewById(R.id.done_button);
        doneButton.setEnabled(true);
        doneButton.setOnClickListener(this);

        View cancelButton = dialogView.findViewById(R.id.cancel_button);
        cancelButton.setEnabled(true);
        cancelButton.setOnClickListener(this);

        dialogView.findViewById(R.id.delete_button)
                .setOnClickListener(this);

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // Outside touches do not close the dialog, so onCancel comes only from other cancel paths
        // such as the back key.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if(window != null) {
            // Anchors the window at the bottom and asks for the keyboard as the dialog opens,
            // which matches the focus request on the field.
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setEditTextDialogCallback(
        AssessmentsEditTextDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A second call while the flag is set adds no second copy of the fragment.
        if (showing) {
            return;
        }
        super.show(manager, tag);
        showing = true;
    }
}
