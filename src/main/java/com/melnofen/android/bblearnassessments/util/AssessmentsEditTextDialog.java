/*
 * Shows a bottom-anchored alert holding an EditText with done, cancel and delete buttons, and
 * reports the user's choice through the callback as an action plus text. The starting text comes
 * from newInstance or setText and is copied into the input when the dialog view is built.
 * isShowingDialog is set by show and cleared by onDismiss, so a second show call while open is
 * ignored. Delete does not end the dialog itself; it opens a confirmation whose listeners receive
 * this fragment and the confirmation dialog.
 */
package com.melnofen.android.bblearnassessments.util;

import android.app.AlertDialog;
import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

import unnamed.DeleteConfirmListener;
import unnamed.DeleteCancelListener;

public class AssessmentsEditTextDialog extends DialogFragment
  implements View.OnClickListener
{
  /**
   * Tracks this fragment's own show and dismiss calls, not the window's actual state.
   */
  private boolean isShowingDialog = false;
  private EditText textInput;
  private String text;
  /**
   * May be null; every report in this class checks it first.
   */
  public AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback callback;

  public AssessmentsEditTextDialog()
  {
  }

  /**
   * Null until onCreateDialog has built the view.
   */
  public static EditText getTextInput(AssessmentsEditTextDialog dialog) {
    return dialog.textInput;
  }

  /**
   * Ignores the call while already showing, so repeated calls cannot add the fragment twice.
   */
  public void show(FragmentManager fragmentManager, String s) {
    if (!this.isShowingDialog) {
      super.show(fragmentManager, s);
      this.isShowingDialog = true;
    }
  }

  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    this.isShowingDialog = false;
  }

  /**
   * The view is rebuilt each time the dialog is created and textInput is reassigned, so a later
   * setText reaches the live field.
   */
  public Dialog onCreateDialog(Bundle bundle)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.assessments_attachment_text_edit_dialog_layout, null);
    this.textInput = ((EditText)view.findViewById(R.id.entered_text));

    String str = this.text;

    if (StringUtil.isNotEmpty(str)) {
      this.textInput.setText(str);
    }

    // Focus here plus SOFT_INPUT_STATE_VISIBLE below brings the keyboard up on the input when the
    // dialog opens.
    this.textInput.requestFocus();

    View button = view.findViewById(R.id.done_button);
    button.setEnabled(true);
    button.setOnClickListener(this);

    button = view.findViewById(R.id.cancel_button);
    button.setEnabled(true);
    button.setOnClickListener(this);

    button = view.findViewById(R.id.delete_button);
    button.setOnClickListener(this);

    builder.setView(view);
    AlertDialog alertDialog = builder.create();
    alertDialog.getWindow().setGravity(Gravity.BOTTOM);
    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    return alertDialog;
  }

  public void onCancel(DialogInterface dialogInterface)
  {
    // A back press or outside tap reports CANCEL with empty text, whereas the cancel button
    // reports the current input.
    super.onCancel(dialogInterface);
    if (this.callback != null)
      this.callback.onTextEdited(AssessmentsEditTextDialog$Action.CANCEL, "");
  }

  public void onClick(View view)
  {
    if (view.getId() == R.id.cancel_button) {
      if (this.callback != null)
        this.callback.onTextEdited(AssessmentsEditTextDialog$Action.CANCEL, this.textInput.getText().toString());

      // dismiss runs after the callback, and onDismiss then clears the showing flag.
      dismiss();
    }
    else if (view.getId() == R.id.delete_button) {
      // Leaves this dialog open; the confirmation's listeners decide what follows.
      confirmDelete();
    } else if (view.getId() == R.id.done_button) {
      String enteredText = this.textInput.getText().toString();
      if (this.callback != null)
        this.callback.onTextEdited(AssessmentsEditTextDialog$Action.DONE, enteredText);

      dismiss();
    }
  }

  private void confirmDelete() {
    BbCustomDialog confirmDialog = new BbCustomDialog(getActivity());
    confirmDialog.setPositiveButton(getResources().getString(R.string.delete), new DeleteConfirmListener(this, confirmDialog));
    confirmDialog.setNegativeButton(getResources().getString(R.string.cancel), new DeleteCancelListener(this, confirmDialog));
    confirmDialog.setTitle(getResources().getString(R.string.textorfileattachment_confirm_delete_text_title));
    confirmDialog.show();
  }

  public void setText(String text)
  {
    // Before the view exists only the field is stored, and onCreateDialog applies it; afterwards
    // the input is updated directly too.
    this.text = text;
    if (this.textInput != null)
      this.textInput.setText(text);
  }

  public static AssessmentsEditTextDialog newInstance(String text)
  {
    AssessmentsEditTextDialog dialog = new AssessmentsEditTextDialog();
    // Sets the field directly; an empty value leaves the input as inflated.
    dialog.text = text;

    return dialog;
  }

  public void setEditTextDialogCallback(AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback callback)
  {
    this.callback = callback;
  }

  public boolean isShowing()
  {
    return this.isShowingDialog;
  }
}
