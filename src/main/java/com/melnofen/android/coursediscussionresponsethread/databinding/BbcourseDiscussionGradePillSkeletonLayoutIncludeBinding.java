/*
 * Wraps a grade-pill skeleton layout rooted in a BBKitShimmerLayout and binds no child views.
 * Callers can inflate it, optionally adding it to a parent, or bind a view they already hold. Both
 * ways end in the same null check and cast.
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
    // Without a parent, the layout attributes on the root are not turned into layout params, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_grade_pill_skeleton_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    // The null check is explicit because the NonNull annotation alone does not stop a null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding((BBKitShimmerLayout) rootView);
  }
}
