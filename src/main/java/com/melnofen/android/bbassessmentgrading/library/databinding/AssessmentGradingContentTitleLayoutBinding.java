/*
 * Wraps a layout whose root is a single BbKitTextView and exposes that view both as rootView and
 * as assessmentGradingContentTitle, which bind sets to the same object; no child ids are searched,
 * so no missing-view error can arise.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentGradingContentTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitTextView rootView;

  /**
   * The same object as rootView, so text set here appears on the root.
   */
  @NonNull
  public final BbKitTextView assessmentGradingContentTitle;

  public AssessmentGradingContentTitleLayoutBinding(@NonNull BbKitTextView rootView,
      @NonNull BbKitTextView assessmentGradingContentTitle) {
    this.rootView = rootView;
    this.assessmentGradingContentTitle = assessmentGradingContentTitle;
  }

  @Override
  @NonNull
  public BbKitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentGradingContentTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentGradingContentTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assessment_grading_content_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentGradingContentTitleLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would build a binding holding null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a BbKitTextView; any other view type throws ClassCastException here.
    BbKitTextView assessmentGradingContentTitle = (BbKitTextView) rootView;

    return new AssessmentGradingContentTitleLayoutBinding((BbKitTextView) rootView, assessmentGradingContentTitle);
  }
}
