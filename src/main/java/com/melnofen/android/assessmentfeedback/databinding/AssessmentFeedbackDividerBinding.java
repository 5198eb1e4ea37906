/*
 * Wraps a divider layout whose only content is its root view. The holder keeps just that view and
 * performs no child lookups. Both inflate overloads inflate the layout and hand the result to
 * bind.
 */
package com.melnofen.android.assessmentfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentfeedback.R;

public final class AssessmentFeedbackDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AssessmentFeedbackDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentFeedbackDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentFeedbackDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_feedback_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentFeedbackDividerBinding bind(@NonNull View rootView) {
    // There are no child ids to report, so a null root fails at once with an exception naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted because the field is typed as a plain View.
    return new AssessmentFeedbackDividerBinding(rootView);
  }
}
