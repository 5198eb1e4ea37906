/*
 * Wraps a layout whose root is a FrameLayout and exposes that frame both as rootView and as
 * assessmentGradingMainParallelFragment, so callers can use it as a container without any child
 * lookup.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbassessmentgrading.library.R;

public final class AssessmentGradingMainLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * An alias of rootView set in bind; anything placed in it goes directly into the root.
   */
  @NonNull
  public final FrameLayout assessmentGradingMainParallelFragment;

  public AssessmentGradingMainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout assessmentGradingMainParallelFragment) {
    this.rootView = rootView;
    this.assessmentGradingMainParallelFragment = assessmentGradingMainParallelFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentGradingMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentGradingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching to the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assessment_grading_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentGradingMainLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a null root from yielding a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout assessmentGradingMainParallelFragment = (FrameLayout) rootView;

    return new AssessmentGradingMainLayoutBinding((FrameLayout) rootView, assessmentGradingMainParallelFragment);
  }
}
