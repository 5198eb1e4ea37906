/*
 * Holds the views of the feedback warning layout: a checkbox and a tinted image view inside a
 * LinearLayout root. Both inflate overloads pass the inflated view to bind. bind looks up the
 * checkbox first and the image view second. The first id that is not found stops the lookup and
 * becomes an exception naming that id.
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
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class AssessmentFeedbackContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitCheckBox cbDontShowAgain;

  @NonNull
  public final BbKitTintImageView ivFeedbackClose;

  /**
   * The warning container is the root view, so this field and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llFeedbackWarning;

  public AssessmentFeedbackContentBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitCheckBox cbDontShowAgain, @NonNull BbKitTintImageView ivFeedbackClose,
      @NonNull LinearLayout llFeedbackWarning) {
    this.rootView = rootView;
    this.cbDontShowAgain = cbDontShowAgain;
    this.ivFeedbackClose = ivFeedbackClose;
    this.llFeedbackWarning = llFeedbackWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentFeedbackContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentFeedbackContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps parent available for
    // layout params, while attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.assessment_feedback_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentFeedbackContentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the view id that was not found.
    int id;
    missingId: {
      id = R.id.cb_dont_show_again;
      // findChildViewById searches the root's descendants for the id and returns null when the id
      // is absent, which sends control to the labeled break.
      BbKitCheckBox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_feedback_close;
      BbKitTintImageView ivFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackClose == null) {
        break missingId;
      }

      // The cast holds only when the root is a LinearLayout; passing a view of another type to
      // bind throws ClassCastException here.
      LinearLayout llFeedbackWarning = (LinearLayout) rootView;

      return new AssessmentFeedbackContentBinding((LinearLayout) rootView, cbDontShowAgain,
          ivFeedbackClose, llFeedbackWarning);
    }
    // If the checkbox is missing, id still holds R.id.cb_dont_show_again, so the message names
    // that id and the image view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
