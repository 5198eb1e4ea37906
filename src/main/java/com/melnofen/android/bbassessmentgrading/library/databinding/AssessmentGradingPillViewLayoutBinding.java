/*
 * Binds a layout that consists only of a FrameLayout root, exposing it under two names, rootView
 * and rootContainer, which refer to the same object.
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

public final class AssessmentGradingPillViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  public AssessmentGradingPillViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentGradingPillViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no container supplies layout params; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentGradingPillViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_grading_pill_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentGradingPillViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here, so the only failures are a null root or a root that is not a
    // FrameLayout, which throws ClassCastException.
    FrameLayout rootContainer = (FrameLayout) rootView;

    return new AssessmentGradingPillViewLayoutBinding((FrameLayout) rootView, rootContainer);
  }
}
