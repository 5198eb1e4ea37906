/*
 * Binds a layout whose only view is an empty-page widget at its root. bind does no child lookups;
 * it casts the root, and both public fields refer to that same object.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEmptyPage;

public final class BbassessmentOverviewEmptyPageBinding implements ViewBinding {
  @NonNull
  public final BbKitEmptyPage root;

  /**
   * The same object as root, since the layout's root view carries this ID.
   */
  @NonNull
  public final BbKitEmptyPage assessmentOverviewGroupEmptyPage;

  public BbassessmentOverviewEmptyPageBinding(@NonNull BbKitEmptyPage root,
      @NonNull BbKitEmptyPage assessmentOverviewGroupEmptyPage) {
    this.root = root;
    this.assessmentOverviewGroupEmptyPage = assessmentOverviewGroupEmptyPage;
  }

  @Override
  @NonNull
  public BbKitEmptyPage getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so that bind receives the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bbassessment_overview_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewEmptyPageBinding bind(@NonNull View rootView) {
    // Guards at runtime, since the NonNull annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a BbKitEmptyPage.
    BbKitEmptyPage assessmentOverviewGroupEmptyPage = (BbKitEmptyPage) rootView;

    return new BbassessmentOverviewEmptyPageBinding((BbKitEmptyPage) rootView,
        assessmentOverviewGroupEmptyPage);
  }
}
