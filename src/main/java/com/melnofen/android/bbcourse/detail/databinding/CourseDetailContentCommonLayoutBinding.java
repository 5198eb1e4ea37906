/*
 * View binding for the course_detail_content_common_layout resource: inflate builds the view tree
 * and hands it to bind, which wraps the root LinearLayout. No child views are looked up, so
 * rootView and llRoot refer to the same object.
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

public final class CourseDetailContentCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  public CourseDetailContentCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailContentCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with the parent only for layout params and is never attached there; when
   * attachToParent is true it is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static CourseDetailContentCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_content_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailContentCommonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;
    return new CourseDetailContentCommonLayoutBinding((LinearLayout) rootView, llRoot);
  }
}
