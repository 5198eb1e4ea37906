/*
 * Binds a layout whose root is a BBKitShimmerLayout and exposes no child views, so the binding
 * only wraps and returns that root.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussiongroup.R;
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
    // Inflating with no parent means the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // afterwards, so parent must be non-null in that case or addView throws. bind always receives
    // the inflated root, never the parent.
    View root = inflater.inflate(R.layout.bbcourse_discussion_grade_details_skeleton_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    // The check still applies to Java callers that ignore @NonNull and pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a BBKitShimmerLayout.
    return new BbcourseDiscussionGradeDetailsSkeletonLayoutIncludeBinding((BBKitShimmerLayout) rootView);
  }
}
