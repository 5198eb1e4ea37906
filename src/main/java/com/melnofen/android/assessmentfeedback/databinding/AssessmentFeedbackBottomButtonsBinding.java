/*
 * Wraps the bottom button bar layout, a LinearLayout holding a cancel button and a save button,
 * and exposes its views as fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which finds each required
 * child by id and builds the holder, so later field access needs no lookups.
 */
package com.melnofen.android.assessmentfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentfeedback.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class AssessmentFeedbackBottomButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitButton btnCancelFooter;

  @NonNull
  public final BbKitButton btnSaveFooter;

  /**
   * The button container is the root view itself, so this field and rootView refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llBottomBtns;

  public AssessmentFeedbackBottomButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitButton btnCancelFooter, @NonNull BbKitButton btnSaveFooter,
      @NonNull LinearLayout llBottomBtns) {
    this.rootView = rootView;
    this.btnCancelFooter = btnCancelFooter;
    this.btnSaveFooter = btnSaveFooter;
    this.llBottomBtns = llBottomBtns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentFeedbackBottomButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentFeedbackBottomButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done below with addView, so
    // parent can still supply layout params while attachToParent alone decides whether the view is
    // added.
    View root = inflater.inflate(R.layout.assessment_feedback_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentFeedbackBottomButtonsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the view id that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel_footer;
      BbKitButton btnCancelFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFooter == null) {
        break missingId;
      }

      id = R.id.btn_save_footer;
      BbKitButton btnSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFooter == null) {
        break missingId;
      }

      LinearLayout llBottomBtns = (LinearLayout) rootView;

      return new AssessmentFeedbackBottomButtonsBinding((LinearLayout) rootView, btnCancelFooter,
          btnSaveFooter, llBottomBtns);
    }
    // The resource name, in the form package:id/btn_save_footer, gives the full id in the
    // exception message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
