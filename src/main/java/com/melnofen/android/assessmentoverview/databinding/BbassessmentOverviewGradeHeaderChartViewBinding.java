/*
 * Binds a layout whose root is the grade chart view. bind checks the argument for null and casts
 * it, without looking up any children, and both root and bbGradeChartView hold that same object.
 * Callers can use either field; they point at one view.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.view.BbAssessmentGradeChartView;

public final class BbassessmentOverviewGradeHeaderChartViewBinding implements ViewBinding {
  @NonNull
  public final BbAssessmentGradeChartView root;

  /**
   * Refers to the same instance as root, since the chart view is the layout's root.
   */
  @NonNull
  public final BbAssessmentGradeChartView bbGradeChartView;

  public BbassessmentOverviewGradeHeaderChartViewBinding(
      @NonNull BbAssessmentGradeChartView root,
      @NonNull BbAssessmentGradeChartView bbGradeChartView) {
    this.root = root;
    this.bbGradeChartView = bbGradeChartView;
  }

  @Override
  @NonNull
  public BbAssessmentGradeChartView getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewGradeHeaderChartViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewGradeHeaderChartViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the chart itself, then attaches it below only if
    // requested.
    View root = inflater.inflate(R.layout.bbassessment_overview_grade_header_chart_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewGradeHeaderChartViewBinding bind(@NonNull View rootView) {
    // A runtime guard; the NonNull annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A wrong root type fails here with a ClassCastException.
    BbAssessmentGradeChartView bbGradeChartView = (BbAssessmentGradeChartView) rootView;

    return new BbassessmentOverviewGradeHeaderChartViewBinding((BbAssessmentGradeChartView) rootView,
        bbGradeChartView);
  }
}
