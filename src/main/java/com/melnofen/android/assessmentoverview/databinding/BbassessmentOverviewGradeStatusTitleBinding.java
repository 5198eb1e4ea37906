/*
 * Binds a layout made of a single text view at its root. bind checks the argument for null and
 * casts it to the text view type; no child lookups take place.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentOverviewGradeStatusTitleBinding implements ViewBinding {
  /**
   * The only view this binding holds; set text on it directly.
   */
  @NonNull
  public final BbKitTextView root;

  public BbassessmentOverviewGradeStatusTitleBinding(@NonNull BbKitTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public BbKitTextView getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewGradeStatusTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewGradeStatusTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand keeps the inflated root, not the parent, as the
    // view that bind gets.
    View root = inflater.inflate(R.layout.bbassessment_overview_grade_status_title, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewGradeStatusTitleBinding bind(@NonNull View rootView) {
    // Checks at runtime, since NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a BbKitTextView.
    return new BbassessmentOverviewGradeStatusTitleBinding((BbKitTextView) rootView);
  }
}
