/*
 * Binds a layout whose root is the composite grade header view itself. bind does no ID lookups; it
 * checks the argument for null and casts it to that view type, which is the binding's only field.
 * Both inflate overloads end in bind.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.view.BbAssessmentCompositeGradeHeader;

public final class BbassessmentOverviewGradeHeaderBinding implements ViewBinding {
  @NonNull
  public final BbAssessmentCompositeGradeHeader root;

  public BbassessmentOverviewGradeHeaderBinding(@NonNull BbAssessmentCompositeGradeHeader root) {
    this.root = root;
  }

  @Override
  @NonNull
  public BbAssessmentCompositeGradeHeader getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewGradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewGradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; attaching, if asked, is done
    // on the next lines.
    View root = inflater.inflate(R.layout.bbassessment_overview_grade_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewGradeHeaderBinding bind(@NonNull View rootView) {
    // Checks at runtime, because the NonNull annotation is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root of the given view is not a
    // BbAssessmentCompositeGradeHeader.
    return new BbassessmentOverviewGradeHeaderBinding((BbAssessmentCompositeGradeHeader) rootView);
  }
}
