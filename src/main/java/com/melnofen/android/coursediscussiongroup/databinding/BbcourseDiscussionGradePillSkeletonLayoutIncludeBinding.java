/*
 * Wraps a layout whose single exposed view is its BBKitShimmerLayout root; there are no child
 * lookups, so binding cannot fail on a missing id.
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

public final class BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout rootView;

  public BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding(
      @NonNull BBKitShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives the same result as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the returned binding always
    // wraps the inflated root, whatever the parent is.
    View root = inflater.inflate(R.layout.bbcourse_discussion_grade_pill_skeleton_layout_include, parent, false);
    if (attachToParent) {
      // A null parent combined with true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type; any other root class fails with
    // ClassCastException.
    return new BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding((BBKitShimmerLayout) rootView);
  }
}
