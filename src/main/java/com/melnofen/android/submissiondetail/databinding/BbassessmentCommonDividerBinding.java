/*
 * Binds a divider layout that has no child views to look up, so the binding holds only its root.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.submissiondetail.R;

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
    // @NonNull is not enforced at run time, so this check is explicit.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent itself becomes the
    // binding's root.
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
