/*
 * Wraps the tablet layout, whose root is a LinearLayout with no child views bound, and exposes
 * that root through the ViewBinding interface; inflate builds the tree and passes it to bind.
 */
package com.melnofen.android.gradingcriteria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.gradingcriteria.R;

public final class GradingCriteriaFragmentTabletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GradingCriteriaFragmentTabletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingCriteriaFragmentTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingCriteriaFragmentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent only supplies layout parameters. It is added
    // by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grading_criteria_fragment_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingCriteriaFragmentTabletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new GradingCriteriaFragmentTabletBinding((LinearLayout) rootView);
  }
}
