/*
 * Wraps a layout with no bound child views, keeping only its root so callers can inflate it and
 * reach it through getRoot.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbassessmentgrading.library.R;

public final class AssessmentGradingRubricDividerIncludeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AssessmentGradingRubricDividerIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentGradingRubricDividerIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentGradingRubricDividerIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_grading_rubric_divider_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentGradingRubricDividerIncludeBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind does, since the root is neither cast nor
    // searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AssessmentGradingRubricDividerIncludeBinding(rootView);
  }
}
