/*
 * View binding for course_detail_empty_layout, a layout with no child views bound: inflate builds
 * the tree and bind only wraps its LinearLayout root.
 */
package com.melnofen.android.bbcourse.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcourse.detail.R;

public final class CourseDetailEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CourseDetailEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the freshly inflated view is added to parent, so parent must then
   * be non-null.
   */
  @NonNull
  public static CourseDetailEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailEmptyLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check reports a null root as a NullPointerException with message rootView;
    // a root that is not a LinearLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseDetailEmptyLayoutBinding((LinearLayout) rootView);
  }
}
