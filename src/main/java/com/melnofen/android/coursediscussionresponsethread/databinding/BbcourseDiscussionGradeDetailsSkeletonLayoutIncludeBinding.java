/*
 * Gives typed access to a grade-details skeleton layout whose root is a BBKitShimmerLayout,
 * exposing no children. inflate builds the view from its layout resource and passes it to bind,
 * which null-checks and casts it, so any view of that root type can be wrapped.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout rootView;

  public BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding(
      @NonNull BBKitShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but the view is attached only below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_discussion_grade_details_skeleton_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast, not a lookup, is what rejects a root of another type.
    return new BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding((BBKitShimmerLayout) rootView);
  }
}
