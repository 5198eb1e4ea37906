/*
 * Wraps the spacer row layout, which has no child views to look up, so binding only keeps a
 * reference to its root view.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentoverview.R;

public final class BbassessmentOverviewItemGapBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BbassessmentOverviewItemGapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentOverviewItemGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewItemGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is attached only when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bbassessment_overview_item_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewItemGapBinding bind(@NonNull View rootView) {
    // With no children to check, a null root is the only failure bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbassessmentOverviewItemGapBinding(rootView);
  }
}
