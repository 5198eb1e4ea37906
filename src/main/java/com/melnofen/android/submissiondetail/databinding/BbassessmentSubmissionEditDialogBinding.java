package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * The type Bbassessment submission edit dialog binding.
 */
public final class BbassessmentSubmissionEditDialogBinding implements ViewBinding {
  /**
   * Root of bbassessment_submission_edit_dialog. bind() requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The Cancel button.
   */
  @NonNull
  public final BbKitTextView cancelButton;

  /**
   * The Delete button.
   */
  @NonNull
  public final LinearLayout deleteButton;

  /**
   * The Done button.
   */
  @NonNull
  public final BbKitTextView doneButton;

  /**
   * The Entered text.
   */
  @NonNull
  public final EditText enteredText;

  public BbassessmentSubmissionEditDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView cancelButton, @NonNull LinearLayout deleteButton,
      @NonNull BbKitTextView doneButton, @NonNull EditText enteredText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.doneButton = doneButton;
    this.enteredText = enteredText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission edit dialog binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission edit dialog binding
   */
  @NonNull
  public static BbassessmentSubmissionEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission edit dialog binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission edit dialog binding
   */
  @NonNull
  public static BbassessmentSubmissionEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated layout's root. The view is only added to parent when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.bbassessment_submission_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission edit dialog binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission edit dialog binding
   */
  @NonNull
  public static BbassessmentSubmissionEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // All four views are required and are checked in order: cancel, delete, done, entered text. id
    // keeps the id of the first one that is missing.
    missingId: {
      id = R.id.cancel_button;
      BbKitTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      BbKitTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.entered_text;
      // entered_text must be an EditText or a subclass of it. Any other class fails on this
      // assignment with ClassCastException.
      EditText enteredText = ViewBindings.findChildViewById(rootView, id);
      if (enteredText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new BbassessmentSubmissionEditDialogBinding((RelativeLayout) rootView, cancelButton,
          deleteButton, doneButton, enteredText);
    }
    // The error message uses the full resource name, for example "package:id/done_button", not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
