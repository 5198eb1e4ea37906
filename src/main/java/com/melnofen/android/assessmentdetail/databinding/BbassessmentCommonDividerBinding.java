/*
 * Wraps a layout that has no children to look up. inflate adds the layout's views straight into a
 * caller-supplied parent and binds that parent as the root. bind accepts any non-null view without
 * searching it.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentdetail.R;

public final class BbassessmentCommonDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BbassessmentCommonDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentCommonDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once, so no separate
    // addView is needed. The next line therefore binds parent itself, and getRoot returns the
    // caller's view.
    inflater.inflate(R.layout.bbassessment_common_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static BbassessmentCommonDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbassessmentCommonDividerBinding(rootView);
  }
}
